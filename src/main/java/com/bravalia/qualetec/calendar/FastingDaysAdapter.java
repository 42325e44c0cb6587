/*
 * Shows a list of fasting days in a RecyclerView, with native ad rows placed at fixed positions.
 * setFastingDays fills the adapter's own list, and getItemCount and getItemViewType lay out the
 * rows. onBindViewHolder maps each position that is not an ad back to a bean by subtracting the ad
 * rows above it. Each bound bean gets a short display date, and a tap on its row passes the bean
 * to the FastingClickListener given at construction.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.CalendarTabFestBinding;
import com.bravalia.qualetec.holiday.HolidayAdapter;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FastingDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the adapter's own list of the caller's beans, so later changes to the caller's list
     * don't reach the rows until setFastingDays is called again.
     */
    private final List<FastingDaysBean> fastingDays = new ArrayList<>();
    FastingClickListener listener;
    public FastingDaysAdapter(FastingClickListener listener) {
        this.listener = listener;
    }

    public void setFastingDays(List<FastingDaysBean> fastingDays) {
        // Clearing first replaces the rows rather than appending to them; an empty input gives
        // zero rows and no ad rows.
        this.fastingDays.clear();
        this.fastingDays.addAll(fastingDays);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int n = fastingDays.size();
        // Adds ad rows only after the first five beans, at most six of them. Example: 16 beans
        // give 16 + min(6, 11 / 11 + 1) = 18 rows, with ads at positions 4 and 16; four or fewer
        // beans get no ad row.
        return n + (n > 4 ? Math.min(6, (n - 5) / 11 + 1) : 0);
    }

    public interface FastingClickListener{
        public void onFastingClick(FastingDaysBean day);
    }

    /**
     * Positions 4, 16, 28, 40, 52 and 64 (every 12th, starting at 4) get view type 1, the native
     * ad row. Every other position gets 0. The count includes the ad rows that fall before the
     * last fasting day, so every bean is still shown.
     */
    @Override
    public int getItemViewType(int position) {

        switch (position) {
            // Native ads are shown at these fixed positions
            default:
                return 0;
            case 4:
            case 16:
            case 28:
            case 40:
            case 52:
            case 64:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  FastingViewHolder) {
            FastingViewHolder fastingViewHolder = (FastingViewHolder) holder;
            // Subtracts the ad rows at or above this position: none up to position 4, then one
            // more every 12 rows, at most six. Example: position 17 gives 17 - (12 / 12 + 1) = 15,
            // the sixteenth bean.
            FastingDaysBean fastingDaysBean = fastingDays.get(position - (position <= 4 ? 0 : Math.min(6, (position - 5) / 12 + 1)));
            // The bean's date text must match this pattern. It is parsed again on every bind, and
            // only the display text is rewritten, so the stored date keeps its format.
            Date date = Utils.getDateByString(fastingDaysBean.getDate(), "dd MMMM yyyy EEEE");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Formats the day of month and weekday in the locale that
            // LocaleHelper.getPersistedData returns for the application, not the device default.
            fastingDaysBean.setDisplatDate(Utils.getStringByCalendar(cal, "dd EEEE", LocaleHelper.getPersistedData(CalendarApplication.getInstance())));
            fastingViewHolder.binding.setFastingDay(fastingDaysBean);
            // The click listener is set again on every bind, so a recycled row reports the bean it
            // now shows.
            fastingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFastingClick(fastingDaysBean);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "fasting");
        Context context = parent.getContext();
        // View type 0 is a fasting row. Any other type gets HolidayAdapter's native ad holder,
        // which onBindViewHolder leaves as it is.
        if (viewType == 0) {
            CalendarTabFestBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calendar_tab_fest_layout, parent,
                            false);
            return new FastingViewHolder(binding);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);
            return new HolidayAdapter.NativeAdViewHolder(view, context);
        }
    }

    static class FastingViewHolder extends RecyclerView.ViewHolder {
        CalendarTabFestBinding binding;
        FastingViewHolder(CalendarTabFestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
