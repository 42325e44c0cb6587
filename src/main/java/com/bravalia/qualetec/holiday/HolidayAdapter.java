/*
 * Shows a list of holiday beans as data-bound rows, optionally ending in one native ad row. The
 * list comes from the constructor or setItems. getItemViewType gives type 1 only to the last
 * position when an ad is wanted, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder rewrites each holiday bean's date and display date, binds it, and routes row
 * clicks to the listener. Every ad holder created is kept, so detaching from the RecyclerView
 * destroys loaded ads and blocks ones still arriving.
 */
package com.bravalia.qualetec.holiday;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.databinding.CalendarTabHolidaysBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HolidayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the bean of a clicked holiday row; each bind installs a click listener that calls
     * it, so it must be non-null before rows are tapped.
     */
    HolidayClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder for the persisted
     * locale, which works because RecyclerView creates a holder before binding it.
     */
    private Context context;
    private List<HolidaysDaysBean> holidays = new ArrayList<>();
    /**
     * False until setItems passes true, so a list given only through the constructor has no ad
     * row.
     */
    private boolean withAd;
    /**
     * Every ad holder this adapter has created, kept so onDetachedFromRecyclerView can release
     * their ads; emptied after that release.
     */
    private final List<NativeAdViewHolder> adHolders = new ArrayList<>();

    /**
     * Keeps the given list by reference without copying it, and leaves withAd false.
     */
    public HolidayAdapter(List<HolidaysDaysBean> holidays, boolean isHome, HolidayClickListener holidayClickListener) {
        this.listener = holidayClickListener;
        this.holidays = holidays;
    }

    /**
     * Shows the given list; with withAd its last (blank) entry is the native ad row.
     */
    public void setItems(List<HolidaysDaysBean> holidays, boolean withAd) {
        this.holidays = holidays;
        this.withAd = withAd;
        // Rebinds all rows, since both the list and the last row's type may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LogUtil.debug("visible", "holiday");
        context = viewGroup.getContext();
        // Type 0 is a holiday row; any other type builds an ad row whose holder starts its own ad
        // request in its constructor, so each created ad holder issues a new request.
        if (i == 0) {
            CalendarTabHolidaysBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.calendar_tab_holidays_layout, viewGroup, false);
            return new HolidayViewHolder(binding);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.native_add, viewGroup, false);
            NativeAdViewHolder adHolder = new NativeAdViewHolder(view, context);
            adHolders.add(adHolder);
            return adHolder;

        }

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Releasing marks each holder so an ad delivered after detach is destroyed on arrival;
        // clearing then drops the references.
        for (NativeAdViewHolder adHolder : adHolders) {
            adHolder.releaseAd();
        }
        adHolders.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Ad rows need no binding, since their holder fills itself when its ad loads.
        if (viewHolder instanceof HolidayViewHolder) {
            HolidayViewHolder itemViewHolder = (HolidayViewHolder) viewHolder;
            final HolidaysDaysBean holiday = holidays.get(i);

            Date utcDay = Utils.getDateByCalendarForHOlidays(holiday.getDate());
            // A date already rewritten by an earlier bind (of any adapter) no longer parses, and
            // the bean keeps the texts written then.
            if (utcDay != null) {
                // The offset is taken at the parsed instant, so any daylight-saving shift in force
                // on that day is the one applied.
                int offset = TimeZone.getDefault().getOffset(utcDay.getTime());
                utcDay.setTime(utcDay.getTime() + offset);
                Calendar cal = Calendar.getInstance();
                cal.setTime(utcDay);


                // Overwrites the bean's date with the festival screen's key (in English, as that screen
                // parses it), so after binding getDate() no longer holds the stored date string.
                holiday.setDate(Utils.getStringByCalendar(cal, "dd MMMM yyyy EEEE", "en"));

                // Display text is the day number and weekday name in the persisted app language,
                // rather than English.
                holiday.setDisplayDate(Utils.getStringByCalendar(cal, "dd EEEE", LocaleHelper.getPersistedData(context)));
            }
            // Binding comes after the rewrite so the layout sees the new texts.
            itemViewHolder.binding.setHoliday(holiday);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the same bean that was bound, so the listener receives the rewritten
                    // English date key.
                    listener.onHolidayClick(holiday);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the ad row too: with withAd the last entry stands for the ad, so a list of five
        // beans shows four holidays and one ad.
        return holidays.size();
    }

    /**
     * 0 builds a holiday row; 1 (the last row of a list set with an ad) a native ad row.
     */
    @Override
    public int getItemViewType(int position) {


        // With an empty list and withAd, size() - 1 is -1, which no position equals, so no ad row
        // appears.
        return withAd && position == holidays.size() - 1 ? 1 : 0;
    }

    public interface HolidayClickListener {
        void onHolidayClick(HolidaysDaysBean daysBean);
    }

    static class HolidayViewHolder extends RecyclerView.ViewHolder {
        CalendarTabHolidaysBinding binding;

        HolidayViewHolder(CalendarTabHolidaysBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Loads and shows one native ad for a single row; the request starts in the constructor, and
     * the loading text stays visible until the ad arrives or fails.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        ImageView iconView;
        TextView loadingText, advertiserText, bodyText;
        NativeAd nativeAd;
        /**
         * Set by releaseAd and checked when an ad arrives, so an ad delivered after release is
         * destroyed rather than shown.
         */
        boolean released;

        public NativeAdViewHolder(View view, Context context) {
            super(view);
            adView = view.findViewById(R.id.view_add);
            loadingText = view.findViewById(R.id.tv_add_loading);
            advertiserText = view.findViewById(R.id.ad_advertiser);
            bodyText = view.findViewById(R.id.ad_body);
            Button callToActionButton = view.findViewById(R.id.ad_call_to_action);
            iconView = view.findViewById(R.id.ad_app_icon);

            loadingText.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            // An ad is requested only when online and the user is not ad-free; otherwise the row
            // shows neither loading text nor ad.
            if (Utils.isOnline(context) && !AdPreferences.getInstance(context).isAdFree()) {
                // The loader uses the application context and the ad unit id from remote config; a
                // loaded ad goes to populateNativeAd, a failure to the listener below.
                AdLoader adLoader = new AdLoader.Builder(CalendarApplication.getInstance(), RemoteConfigUtil.getInstance().getGOOGLE_NATIVE_AD_ID())
                        .forNativeAd(this::populateNativeAd)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                Log.e("nativeAdError", loadAdError.toString());

                                // Hiding both views leaves the row empty rather than stuck on the
                                // loading text.
                                adView.setVisibility(View.GONE);
                                loadingText.setVisibility(View.GONE);
                                super.onAdFailedToLoad(loadAdError);
                            }
                        })
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                loadingText.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
            }
        }

        /**
         * May run before the ad loads, in which case only the flag is set and populateNativeAd
         * destroys the late ad.
         */
        private void releaseAd() {
            released = true;
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        }

        private void populateNativeAd(NativeAd nativeAd) {
            if (released) {
                nativeAd.destroy();
                return;
            }
            this.nativeAd = nativeAd;
            loadingText.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);

            // Makes the whole ad view the click target for the ad's action.
            adView.setCallToActionView(adView);
            Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);

            if (nativeAd.getAdvertiser() != null) {
                advertiserText.setVisibility(View.VISIBLE);
                advertiserText.setText(nativeAd.getAdvertiser());
            } else {
                advertiserText.setVisibility(View.GONE);
            }
            // A null body or icon leaves that view's existing content as it is, unlike the
            // advertiser text, which is hidden.
            if (nativeAd.getBody() != null) {
                bodyText.setText(nativeAd.getBody());
            }
            if (nativeAd.getIcon() != null) {
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());

            }


            // INVISIBLE rather than GONE keeps the button's space in the layout.
            if (nativeAd.getCallToAction() == null)
                callToActionButton.setVisibility(View.INVISIBLE);
            else {
                callToActionButton.setVisibility(View.VISIBLE);
                callToActionButton.setText(nativeAd.getCallToAction());
            }

            // The ad is registered with the view only after every asset view is filled.
            adView.setNativeAd(nativeAd);

        }
    }

}
