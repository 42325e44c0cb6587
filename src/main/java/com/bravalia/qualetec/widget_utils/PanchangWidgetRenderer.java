/*
 * Builds the panchang widget's RemoteViews for today: the day's panchang details plus the first
 * fasting day and first holiday, if any. The three lookups are zipped into one PanchangWidgetData.
 * On the main thread, the completion handler fills text in the persisted app language and sets a
 * tap action that opens HomeActivity. It then passes the views to the caller's consumer.
 */
package com.bravalia.qualetec.widget_utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.PanchangUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.panchang.malayalamcalender.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PanchangWidgetRenderer {

    /**
     * Observable.just takes an already computed value, so this lookup runs on the calling thread
     * when the method is called; the later subscribeOn(io) only moves the emission. With no
     * fasting days today, an empty bean is returned instead of null.
     */
    private static Observable<FastingDaysBean> fetchFastingDay() {
        SocialEventManager socialEventManager = SocialEventManager.getInstance();
        List<FastingDaysBean> fastingDays = socialEventManager.getFastingDays(Calendar.getInstance());
        FastingDaysBean daysBean;

        if (fastingDays != null && fastingDays.size() > 0) {
            LogUtil.debug("panchang_util", "fest in");
            LogUtil.debug("panchang_util", fastingDays.get(0).getTitle());
            daysBean = fastingDays.get(0);
        } else {
            daysBean = new FastingDaysBean();
            LogUtil.debug("panchang_util", "fest else");
        }
        return Observable.just(daysBean);
    }

    /**
     * Holidays arrive grouped, and the first entry of the first group is used. An empty bean
     * replaces it when the outer list or that first group is missing or empty. Like the other
     * fetchers, it runs eagerly on the calling thread.
     */
    private static Observable<HolidaysDaysBean> fetchHolidays() {
        SocialEventManager socialEventManager = SocialEventManager.getInstance();
        List<List<HolidaysDaysBean>> holidays = socialEventManager.getHolidayList(Calendar.getInstance());
        HolidaysDaysBean daysBean;
        if (holidays != null && holidays.size() > 0 && holidays.get(0).size() > 0) {
            daysBean = holidays.get(0).get(0);
        } else {
            daysBean = new HolidaysDaysBean();
        }
        return Observable.just(daysBean);
    }

    /**
     * Has no fallback. Observable.just rejects null, so a missing panchang throws here, before the
     * zip is built.
     */
    private static Observable<PanchangBeen> fetchPanchang() {
        Calendar cal = Calendar.getInstance();
         SocialEventManager socialEventManager = SocialEventManager.getInstance();
        PanchangBeen panchangModel = socialEventManager.getPanchang(cal);
        return Observable.just(panchangModel);
    }

    /**
     * Resources come from a context reconfigured to the persisted app language, so labels follow
     * the app's chosen language. zip waits for one item from each source, and the combiner only
     * fills the shared data holder; its returned 0 carries no meaning. The consumer is called only
     * from onComplete, so after an error it is not called.
     */
    public static void updateWidgetViews(Context context, RemoteViewsConsumer consumer) {
        PanchangWidgetData data = new PanchangWidgetData();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_panchang);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(LocaleHelper.getPersistedData(context)));
        Context localizedContext = context.createConfigurationContext(config);
        Resources resources = localizedContext.getResources();

        Observable.zip(fetchPanchang().subscribeOn(Schedulers.io()), fetchFastingDay().subscribeOn(Schedulers.io()), fetchHolidays().subscribeOn(Schedulers.io()), (panchangBeen, fastingDaysBean, holidaysDaysBean) -> {
            data.setPanchang(panchangBeen);
            data.setFasting(fastingDaysBean);
            data.setHolidays(holidaysDaysBean);
            return 0;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                LogUtil.error("widget", "widget success next ");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                LogUtil.error("widget", "widget success");

                FastingDaysBean fastingDay = data.getFasting();
                HolidaysDaysBean holidaysDaysBean = data.getHolidays();
                Calendar cal = Calendar.getInstance();

                //calendar title code
                String dateTitle = resources.getString(R.string.panchang) + " (" + Utils.getStringByCalendar(cal, "dd MMMM yyyy", LocaleHelper.getPersistedData(context)) + ")";
                // The panchang's date field is overwritten with the localized title, for example
                // the panchang label followed by "(05 March 2023)".
                PanchangBeen panchangBeen = data.getPanchang();
                panchangBeen.setDate(dateTitle);
                views.setImageViewResource(R.id.ivMoon, PanchangUtils.setPanchangIcon(Calendar.getInstance()));
                views.setTextViewText(R.id.date, panchangBeen.getDate());
                views.setTextViewText(R.id.tv_sunrise_title, resources.getString(R.string.sunrise));
                // Each panchang field is a list, and only its first entry is shown, so each list
                // must hold at least one entry.
                views.setTextViewText(R.id.tv_sunrise, panchangBeen.getSunrise().get(0));
                views.setTextViewText(R.id.tv_sunset_title, resources.getString(R.string.sunset));
                views.setTextViewText(R.id.tv_sunset, panchangBeen.getSunset().get(0));
                views.setTextViewText(R.id.tv_moonsign_title, resources.getString(R.string.moonsign));
                views.setTextViewText(R.id.tv_moonsign, panchangBeen.getMoonsign().get(0));
                views.setTextViewText(R.id.tv_tithi_title, resources.getString(R.string.tithi));
                views.setTextViewText(R.id.tv_tithi, panchangBeen.getTithi().get(0));
                views.setTextViewText(R.id.nakshatra, resources.getString(R.string.nakshatra));
                views.setTextViewText(R.id.tv_nakshatra, panchangBeen.getNakshatra().get(0));

                // A missing or blank title hides this row; the empty bean from fetchFastingDay is
                // checked here like any other.
                if (fastingDay != null && fastingDay.getTitle() != null && !"".equals(fastingDay.getTitle().trim())) {
                    views.setViewVisibility(R.id.ly_fest, View.VISIBLE);
                    views.setTextViewText(R.id.tv_festival_title, resources.getString(R.string.festivals));
                    views.setTextViewText(R.id.tv_festival, fastingDay.getTitle());

                } else {
                    views.setViewVisibility(R.id.ly_fest, View.GONE);
                }

                // The same visibility rule applies to the holiday, which fills the ly_fasting row.
                if (holidaysDaysBean != null && holidaysDaysBean.getTitle() != null &&
                        !"".equals(holidaysDaysBean.getTitle().trim())) {

                    views.setViewVisibility(R.id.ly_fasting, View.VISIBLE);
                    views.setTextViewText(R.id.tv_fasting_title, resources.getString(R.string.fasting));
                    views.setTextViewText(R.id.tv_fasting, holidaysDaysBean.getTitle());
                } else {
                    views.setViewVisibility(R.id.ly_fasting, View.GONE);
                }

                Intent intent = new Intent(context, HomeActivity.class);

                // NEW_TASK is needed to start an activity from a non-activity context. Combined
                // with CLEAR_TASK, it makes a tap open HomeActivity on a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent homePendingIntent;

                // FLAG_IMMUTABLE is added only from API 23, where it first exists. UPDATE_CURRENT
                // refreshes the extras of an existing PendingIntent with the same request code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    homePendingIntent = PendingIntent.getActivity(context, CustomWidgetProvider.KEY_REQUEST_CODE_102, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    homePendingIntent = PendingIntent.getActivity(context, CustomWidgetProvider.KEY_REQUEST_CODE_102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                views.setOnClickPendingIntent(R.id.panchangRoot, homePendingIntent);
                // The finished views are handed over on the main thread.
                consumer.apply(views);

            }
        });

    }
}
