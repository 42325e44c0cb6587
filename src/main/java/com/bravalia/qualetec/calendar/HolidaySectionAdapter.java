/*
 * Shows holidays grouped into cards, one card per section, each with a title and its own nested
 * HolidaysAdapter list. A tap in any nested list reaches this adapter as a HolidayClickListener
 * and is passed on to the HolidaySectionListener. setSections swaps the whole section list and
 * redraws it. A section that is null or empty shows a no-holiday message instead of a list.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.databinding.ListHeaderBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class HolidaySectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HolidaysAdapter.HolidayClickListener {
    /**
     * Holds the caller's list itself, not a copy. The outer index picks the card and the inner
     * list gives that card's holidays.
     */
    private List<List<HolidaysDaysBean>> sections;
    /**
     * Holds four titles in a fixed order, matched to sections by index. The section list must
     * therefore follow this order and hold no more than four entries.
     */
    private final List<String> titles = new ArrayList<>();

    public interface HolidaySectionListener{
        public void onHolidayClick(HolidaysDaysBean holidayDay);
    }

    HolidaySectionListener listener;

    public HolidaySectionAdapter(Context context ,List<List<HolidaysDaysBean>> sections
            , HolidaySectionListener listener) {
        this.listener = listener;
        this.sections = sections;
        titles.add(context.getString(R.string.hindhu));
        titles.add(context.getString(R.string.islamic));
        titles.add(context.getString(R.string.christ));
        titles.add(context.getString(R.string.government));
    }

    @Override
    public void onHolidayClick(HolidaysDaysBean day) {
        listener.onHolidayClick(day);
    }

    public void setSections(List<List<HolidaysDaysBean>> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null section list shows no cards.
        return sections!=null ?sections.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  SectionViewHolder){
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            List<HolidaysDaysBean> holidaysDaysBeans = sections.get(position);
            sectionViewHolder.binding.titleText.setText(titles.get(position));
            if(holidaysDaysBeans != null && holidaysDaysBeans.size() > 0) {
                // A new nested adapter and layout manager are built on each bind, so a recycled
                // card never shows the rows of the section it showed before. Only the first
                // section's list gets the trailing native ad row.
                HolidaysAdapter adapter = new HolidaysAdapter(holidaysDaysBeans
                        ,position==0, this);
                sectionViewHolder.binding.holidayList.setLayoutManager(new LinearLayoutManager(CalendarApplication.getInstance()));
                sectionViewHolder.binding.holidayList.setAdapter(adapter);
                sectionViewHolder.binding.holidayList.setVisibility(View.VISIBLE);
                sectionViewHolder.binding.emptyText.setVisibility(View.GONE);
            }else {
                sectionViewHolder.binding.holidayList.setVisibility(View.GONE);
                sectionViewHolder.binding.emptyText.setVisibility(View.VISIBLE);
                sectionViewHolder.binding.emptyText.setText(sectionViewHolder.binding.emptyText.getContext().getString(R.string.no_holiday));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "holiday");
        ListHeaderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holiday_card_layout, parent,
                        false);
        return new SectionViewHolder(binding);
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        ListHeaderBinding binding;
        SectionViewHolder(ListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
