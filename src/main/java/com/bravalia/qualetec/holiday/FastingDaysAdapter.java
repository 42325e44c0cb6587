/*
 * Shows a list of fasting days in a RecyclerView and reports taps back to the owner. The owner
 * passes a DayClickListener at construction and pushes whole lists through replaceItems. Each bind
 * reformats the bean's stored date into a shorter day label, stores that label on the bean, and
 * gives the bean to the data-bound row layout. Every row uses the same view type, so each holder
 * is a data-bound festival row.
 */
package com.bravalia.qualetec.holiday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.databinding.CalendarTabFestBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FastingDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FastingDaysBean> items = new ArrayList<>();
    DayClickListener listener;
    public FastingDaysAdapter(DayClickListener listener){
        this.listener=listener;
    }
    /**
     * Copies the given list into the adapter's own list rather than keeping the caller's
     * reference, then redraws every row; an empty list clears the rows.
     */
    public void replaceItems(List<FastingDaysBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 0 for every position, so onCreateViewHolder always takes its data-binding branch.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FestivalViewHolder) {
            FestivalViewHolder festivalViewHolder = (FestivalViewHolder) holder;
            FastingDaysBean item = items.get(position);
            // The stored date must match this pattern. For example, "05 March 2023 Sunday" is
            // reformatted below with "dd EEEE" into "05 Sunday", in the persisted app language.
            Date date = Utils.getDateByString(item.getDate(), "dd MMMM yyyy EEEE");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String displatDate = Utils.getStringByCalendar(calendar, "dd EEEE", LocaleHelper.getPersistedData(CalendarApplication.getInstance()));
            // The label is written onto the list's own bean, so the item changes on each bind
            // before the binding reads it.
            item.setDisplatDate(displatDate);
        festivalViewHolder.binding.setFastingDay(item);
            // A new listener is created on each bind and captures this row's bean, so a recycled
            // view reports the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                       listener.onDayClick(item);
                }
            });

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "fasting");
        Context context = parent.getContext();
        if (viewType == 0) {
            CalendarTabFestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calendar_tab_fest_layout, parent, false);
            return new FestivalViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_add, parent, false);
            return new HolidayAdapter.NativeAdViewHolder(view, context);
        }
    }
    static class FestivalViewHolder extends RecyclerView.ViewHolder {
        CalendarTabFestBinding binding;
        FestivalViewHolder(CalendarTabFestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public interface DayClickListener{
        void onDayClick(FastingDaysBean bean);
    }
}
