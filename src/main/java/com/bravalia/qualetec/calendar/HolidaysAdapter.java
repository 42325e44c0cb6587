/*
 * Lists the holidays of one section, optionally followed by a single native ad row. Binding parses
 * each bean's date and shifts it by the default time zone's offset. It then writes back both a
 * full date text and a short display text in the persisted locale. Taps on a holiday row go to the
 * HolidayClickListener passed in. The Context used for formatting is captured in
 * onCreateViewHolder, which runs before any bind of the holder it creates.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.CalendarTabHolidaysBinding;
import com.bravalia.qualetec.holiday.HolidayAdapter;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HolidaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the list it is given and keeps that list by reference, so
     * the beans the caller holds are the ones rewritten on bind.
     */
    private List<HolidaysDaysBean> holidays = new ArrayList<>();
    HolidayClickListener listener;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder to look up the locale.
     */
    private Context context;
    private boolean hasFooter;

    public interface HolidayClickListener{
        public void onHolidayClick(HolidaysDaysBean day);
    }

    public HolidaysAdapter(List<HolidaysDaysBean> data, boolean hasFooter, HolidayClickListener listener) {
        this.listener = listener;
        this.holidays = data;
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        // Example: 3 holidays with a footer give 4 rows, with the ad at position 3.
        return holidays.size() + (hasFooter ? 1 : 0);
    }

    /**
     * With a footer, one native ad row (type 1) follows the last bean, so every bean is still
     * shown as a holiday.
     */
    @Override
    public int getItemViewType(int position) {
        return this.hasFooter
                && position == holidays.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HolidayViewHolder){
            HolidayViewHolder holidayViewHolder = (HolidayViewHolder) holder;
            HolidaysDaysBean holidaysDaysBean = holidays.get(position);
            TimeZone timeZone = TimeZone.getDefault();
            Date date = Utils.getDateByCalendarForHOlidays(holidaysDaysBean.getDate());
            // A date already rewritten by an earlier bind no longer parses, and the bean keeps
            // the texts written then.
            if (date != null) {
                // This is the zone's offset at that instant in milliseconds, daylight saving
                // included. Example: a zone at UTC+5:30 gives 19,800,000, which moves the time 5.5
                // hours later before the calendar fields are read. The int cast loses nothing,
                // since such offsets fit in an int.
                double offset = timeZone.getOffset(date.getTime());
                date.setTime(date.getTime() + (int)offset);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Overwrites the bean's date field with the formatted text. A later bind of the same
                // bean skips this conversion.
                holidaysDaysBean.setDate(Utils.getStringByCalendar(cal, "dd MMMM yyyy EEEE", LocaleHelper.getPersistedData(context)));
                holidaysDaysBean.setDisplayDate(Utils.getStringByCalendar(cal, "dd EEEE", LocaleHelper.getPersistedData(context)));
            }
            holidayViewHolder.binding.setHoliday(holidaysDaysBean);
            // The click listener is set again on every bind, so a recycled row reports the bean it
            // now shows.
            holidayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHolidayClick(holidaysDaysBean);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "holiday");
        context = parent.getContext();
        // Type 1 is the footer ad row. It reuses HolidayAdapter's native ad holder and is passed
        // over by onBindViewHolder.
        if(viewType == 0) {
            CalendarTabHolidaysBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.calendar_tab_holidays_layout, parent, false);
            return new HolidayViewHolder(binding);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);
            return new HolidayAdapter.NativeAdViewHolder(view, context);
        }

    }

    static class HolidayViewHolder extends RecyclerView.ViewHolder{
        CalendarTabHolidaysBinding binding;
        HolidayViewHolder(CalendarTabHolidaysBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
