/*
 * Shows one month's days as a RecyclerView grid. getItemViewType picks a layout for each
 * CalendarDayEntity: ad items and days without panchang get a blank cell, and the rest get a full
 * day cell. onBindViewHolder first resets the colours and background of a day cell, because
 * holders are recycled. It then adds the first saved emoji for that position, an amavasya or
 * pournami icon, red text for dayOfWeek 0 or a government holiday, and white text on a highlight
 * for today. Taps pass through handleItemClick, which the shared clickLocked flag throttles, and
 * reach the EventActionListener with the adapter's month and year.
 */
package com.bravalia.qualetec.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.databinding.CalenderGridItemBlankBinding;
import com.bravalia.qualetec.databinding.CalendarGridItemBinding;
import com.bravalia.qualetec.databinding.GridNativeAdLayoutBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Midnight of the day the adapter was built, given to every day cell binding as dateId.
     */
    private final long todayMillis;
    /**
     * month is 0-based like Calendar.MONTH, because it is compared with
     * calendar.get(Calendar.MONTH).
     */
    private int month,year;
    private Activity activity;
    private LayoutInflater inflater = null;
    private List<CalendarDayEntity> items;
    private List<EmojiBean> emojis;
    /**
     * Set from the first parent in onCreateViewHolder, and used by onBindViewHolder, which
     * RecyclerView only calls after a holder has been created.
     */
    private Context context;
    private EventActionListener listener;
    /**
     * One flag for every cell, so a tap on any day blocks taps on all days until resetClickGuard
     * runs.
     */
    private boolean clickLocked = false;
    private void resetClickGuard() {
        clickLocked = false;
    }

    /**
     * The lock is set before the item lookup, so a tap on a day-0 cell or a stale position still
     * uses up the second. For example, a tap at 0s locks, a tap at 0.5s is ignored, and taps work
     * again after 1s.
     */
    private void handleItemClick(GridItemViewHolder holder, View clickedView) {
        // Ignore further taps for one second
        if (clickLocked) return;
        Analytics.getInstance().logClick(0,"fa_grid_click");
        clickLocked = true;

        clickedView.postDelayed(this::resetClickGuard, 1000);
        // getAdapterPosition can be -1 once the item is gone; getItemAt then returns null and the
        // tap is dropped.
        CalendarDayEntity item = getItemAt(holder.getAdapterPosition());
        if(item==null||item.getDay()==0)
            return;
        if (listener != null) {
            listener.onEventAction(holder.itemView,item
                    ,month,year, holder.getAdapterPosition());
        }
    }

    public static class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Day-grid cell that requests and fills its own native ad each time it is bound.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private final GridNativeAdLayoutBinding binding;
        private final Context context;

        public NativeAdViewHolder(GridNativeAdLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        /**
         * The whole ad view is set as the call-to-action, so a tap anywhere on it counts as the ad
         * click. Body and icon are set only when the ad has them.
         */
        private void populateAd(NativeAd ad) {
            binding.nativeAdView.setVisibility(View.VISIBLE);
            binding.nativeAdView.setCallToActionView(binding.nativeAdView);
            if (ad.getBody() != null) {
                binding.tvAdBody.setText(ad.getBody());
            }
            if (ad.getIcon() != null) {
                binding.ivAdIcon.setImageDrawable(ad.getIcon().getDrawable());
            }
            binding.nativeAdView.setNativeAd(ad);
        }

        /**
         * Returns early when offline or ad-free. Otherwise each call sends a new request, and a
         * failure hides the ad view.
         */
        public void loadNativeAd() {
            if (!Utils.isOnline(context) || AdPreferences.getInstance(context).isAdFree()) {
                return;
            }
            AdLoader adLoader = new AdLoader.Builder(context, RemoteConfigUtil.getInstance().getGOOGLE_NATIVE_AD_ID())
                    .forNativeAd(this::populateAd).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("nativeAdError", loadAdError.toString());
                            binding.nativeAdView.setVisibility(View.GONE);
                            super.onAdFailedToLoad(loadAdError);
                        }
                    }).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    public static class GridItemViewHolder extends RecyclerView.ViewHolder {

        private final CalendarGridItemBinding binding;

        GridItemViewHolder(CalendarGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the binding now rather than on the next frame, so the
         * colours onBindViewHolder sets afterwards are not overwritten.
         */
        public void bind(CalendarDayEntity item) {
            binding.setCalendarDay(item);
            binding.executePendingBindings();
        }
    }

    /**
     * todayMillis is worked out once here; context and inflater are taken later from the parent
     * view.
     */
    public CalendarGridAdapter(List<CalendarDayEntity> items, int month,int year,List<EmojiBean> emojis, Activity activity) {
        this.items = items;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        todayMillis = calendar.getTimeInMillis();
        this.month=month;
        this.activity=activity;
        this.emojis=emojis;
        this.year=year;
    }

    /**
     * Returns null for a null list, for -1 (no position) and for any index past the end.
     */
    public CalendarDayEntity getItemAt(int pos) {
        if (items != null && pos < items.size() && pos != -1) {
            return items.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Returns layout ids as view types, so onCreateViewHolder can inflate by the type directly.
     */
    @Override
    public int getItemViewType(int position) {
        final CalendarDayEntity item = items.get(position);
        if (item.isAdItem()) {
            return R.layout.calender_grid_item_blank;
        } else if (item.getPanchang() == null)
            return R.layout.calender_grid_item_blank;
        else return R.layout.calender_grid_item_layout;
    }

    public void setClickListener(EventActionListener listener) {
        this.listener = listener;
    }
    /**
     * Replaces the list, month, year and emojis together, then rebinds every cell.
     */
    public void updateItems(List<CalendarDayEntity> items,int month,int year,List<EmojiBean> emojis) {
        Log.e("gridAdapter","update");
        this.items = items;
        this.month=month;
        this.year=year;
        this.emojis=emojis;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CalendarDayEntity calendarDayEntity = items.get(position);
        if (holder instanceof NativeAdViewHolder) {
            ((NativeAdViewHolder) holder).loadNativeAd();
        } else if (holder instanceof GridItemViewHolder) {
            GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
            gridItemViewHolder.bind(calendarDayEntity);
            // Maps a saved emoji index to a drawable: getEmoji() 0 is circle_, 3 is star and 4 is
            // tick.
            ArrayList<Integer> emojiID=new ArrayList<>();
            emojiID.add(R.drawable.circle_);
            emojiID.add(R.drawable.wrong);
            emojiID.add(R.drawable.square);
            emojiID.add(R.drawable.star);
            emojiID.add(R.drawable.tick);

        // Defaults are set again on every bind, so a recycled holder drops the today or red
        // styling from its last day.
        gridItemViewHolder.binding.gridItemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_radious));
        gridItemViewHolder.binding.tvLunarMonth.setTextColor(context.getResources().getColor(R.color.grid_lunar_month));
        gridItemViewHolder.binding.tvTithi.setTextColor(context.getResources().getColor(R.color.grid_tithi));
        gridItemViewHolder.binding.tvNakshatra.setTextColor(context.getResources().getColor(R.color.grid_nakshtra));
        gridItemViewHolder.binding.tvFasting.setTextColor(context.getResources().getColor(R.color.grid_fasting));
        gridItemViewHolder.binding.tvHoliday.setTextColor(context.getResources().getColor(R.color.grid_holiday));

        gridItemViewHolder.binding.ivTithiIcon.setVisibility(View.INVISIBLE);

        // Only the first emoji saved for this position is shown
        gridItemViewHolder.binding.ivEmoji.setImageDrawable(null);
        // For example, with two emojis saved at position 5, the first sets the image and the
        // second only raises index to 2.
        if(emojis.size()>0){
            int index=0;
            for (int i=0;i<emojis.size();i++){
                if(emojis.get(i).getBeanpos()==position){
                    index++;
                    if(index==1) {
                        gridItemViewHolder.binding.ivEmoji.setImageDrawable(ContextCompat.getDrawable(activity,
                                emojiID.get(emojis.get(i).getEmoji())));
                    }
                }
            }
        }

        if(calendarDayEntity.getPanchang()!=null&&calendarDayEntity.getPanchang().getTithi()!=null) {
            if (UiUtils.getTithyType(calendarDayEntity.getPanchang().getTithi()) == Constants.AMAVASYA) {
                gridItemViewHolder.binding.ivTithiIcon.setVisibility(View.VISIBLE);
                gridItemViewHolder.binding.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_amavasya_100));
            } else if (UiUtils.getTithyType(calendarDayEntity.getPanchang().getTithi()) == Constants.POURNAMI) {
                gridItemViewHolder.binding.ivTithiIcon.setVisibility(View.VISIBLE);
                gridItemViewHolder.binding.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_pournima_100));
            }
        }

            // A day with dayOfWeek 0 gets red lunar-month text, as do days with a government
            // holiday below.
            if (calendarDayEntity.getDayOfWeek() == 0) {
                gridItemViewHolder.binding.tvLunarMonth.setTextColor(Color.RED);
        }

        if(calendarDayEntity.getHolidayList()!=null){

            for (HolidayEntity entity : calendarDayEntity.getHolidayList()) {
                if (entity.isGoverment()) {
                    gridItemViewHolder.binding.tvLunarMonth.setTextColor(Color.RED);
                    break;
                }
            }

        }

        // Day, month and year are all checked against now. This styling comes last, so it
        // overrides any red text.
        Calendar calendar = Calendar.getInstance();
        if(calendarDayEntity.getDay() == calendar.get(Calendar.DATE)&&
                month==calendar.get(Calendar.MONTH)&&
                year==calendar.get(Calendar.YEAR)) {
            Log.e("currr", calendarDayEntity.getDay() + " : " + calendar.get(Calendar.DATE));
            Log.e("currr", month + " : " + calendar.get(Calendar.MONTH));
            Log.e("currr", year + " : " + calendar.get(Calendar.YEAR));
            gridItemViewHolder.binding.gridItemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_state_today));
            gridItemViewHolder.binding.tvLunarMonth.setTextColor(Color.WHITE);
            gridItemViewHolder.binding.tvTithi.setTextColor(Color.WHITE);
            gridItemViewHolder.binding.tvNakshatra.setTextColor(Color.WHITE);
            gridItemViewHolder.binding.tvFasting.setTextColor(Color.WHITE);
            gridItemViewHolder.binding.tvHoliday.setTextColor(Color.WHITE);
            gridItemViewHolder.binding.tvDate.setTextColor(Color.WHITE);
        }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are captured once, from the first parent view.
        if (context == null) {
            context = parent.getContext();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (viewType == R.layout.grid_native_ad_layout) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new NativeAdViewHolder((GridNativeAdLayoutBinding) binding);
        } else if (viewType == R.layout.calender_grid_item_layout) {
            final CalendarGridItemBinding binding = CalendarGridItemBinding.inflate(inflater, parent, false);
            // Each new day cell gets the midnight timestamp computed in the constructor.
            binding.setDateId(todayMillis);
            GridItemViewHolder holder = new GridItemViewHolder(binding);
            // The listener is attached once per holder. The item is looked up by position at tap
            // time, so recycling needs no new listener.
            binding.getRoot().setOnClickListener(v -> {
                handleItemClick(holder, v);

            });

            return holder;
        } else {
            ViewDataBinding binding = CalenderGridItemBlankBinding.inflate(inflater, parent, false);
            return new BlankViewHolder(binding.getRoot());
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
