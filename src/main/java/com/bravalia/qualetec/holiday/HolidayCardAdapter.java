/*
 * Shows one card per holiday category. Each card holds a nested HolidayAdapter list of that
 * category's holidays, or a no-holiday message when the group is null or empty. Titles come from
 * four string resources in a fixed order, so group i is labelled with title i. The adapter also
 * serves as the nested adapters' click listener and forwards every click to its own
 * HolidayCardListener.
 */
package com.bravalia.qualetec.holiday;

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
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.databinding.ListHeaderBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class HolidayCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HolidayAdapter.HolidayClickListener {

    HolidayCardListener listener;

    /**
     * Indexed by card position in onBindViewHolder, so the groups must follow this order and
     * number no more than four, or titles.get throws.
     */
    private final List<String> titles = new ArrayList<>();
    private List<List<HolidaysDaysBean>> holidayGroups;

    public HolidayCardAdapter(Context context, List<List<HolidaysDaysBean>> holidayGroups, HolidayCardListener listener) {
        this.listener = listener;
        this.holidayGroups = holidayGroups;
        titles.add(context.getString(R.string.hindhu));
        titles.add(context.getString(R.string.islamic));
        titles.add(context.getString(R.string.christ));
        titles.add(context.getString(R.string.government));
    }

    @Override
    public void onHolidayClick(HolidaysDaysBean daysBean) {
        listener.onHolidayClick(daysBean);
    }

    /**
     * Replaces the reference and rebinds every card; a null list shows no cards.
     */
    public void updateGroups(List<List<HolidaysDaysBean>> holidayGroups) {
        this.holidayGroups = holidayGroups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (holidayGroups != null)
            return holidayGroups.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof HolidayCardViewHolder) {
            HolidayCardViewHolder itemViewHolder = (HolidayCardViewHolder) viewHolder;
            // A group may be null and is then treated like an empty one.
            final List<HolidaysDaysBean> dayHolidays = holidayGroups.get(i);


            itemViewHolder.binding.titleText.setText(titles.get(i));
            if (dayHolidays != null && dayHolidays.size() > 0) {

                // A fresh nested adapter and layout manager are made on each bind; built through
                // the constructor, the nested adapter keeps withAd false, so no ad row appears
                // inside a card.
                HolidayAdapter adapter = new HolidayAdapter(dayHolidays, false, this);

                itemViewHolder.binding.holidayList.setLayoutManager(new LinearLayoutManager(CalendarApplication.getInstance()));
                itemViewHolder.binding.holidayList.setAdapter(adapter);
                itemViewHolder.binding.holidayList.setVisibility(View.VISIBLE);
                itemViewHolder.binding.emptyText.setVisibility(View.GONE);
            } else {
                itemViewHolder.binding.holidayList.setVisibility(View.GONE);
                itemViewHolder.binding.emptyText.setVisibility(View.VISIBLE);
                // The message is read through the view's own context, so it follows that context's
                // resources.
                itemViewHolder.binding.emptyText.setText(itemViewHolder.binding.emptyText.getContext().getString(R.string.no_holiday));

            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LogUtil.debug("visible", "holiday");
        // Only one view type exists, so the type argument is not consulted.
        ListHeaderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.holiday_card_layout, viewGroup, false);
        return new HolidayCardViewHolder(binding);

    }

    public interface HolidayCardListener {
        void onHolidayClick(HolidaysDaysBean daysBean);
    }

    static class HolidayCardViewHolder extends RecyclerView.ViewHolder {
        ListHeaderBinding binding;

        HolidayCardViewHolder(ListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
