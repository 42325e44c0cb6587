/*
 * Keeps the home-screen widget current by handing all rendering to background work. Enabling the
 * first widget schedules a refresh every three hours. Each system update request, and each time,
 * date or time-zone change received here, enqueues a one-time refresh. Both kinds of request run
 * WidgetUpdateWorker, which renders the views and pushes them to the widgets.
 */
package com.bravalia.qualetec.widget_utils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.LogUtil;

import java.util.concurrent.TimeUnit;

@Keep
public class CustomWidgetProvider extends AppWidgetProvider {

    private final String TAG = "widget_provider";

    /**
     * Request code for the PendingIntent that the widget renderer attaches to the widget's root
     * view.
     */
    public static final int KEY_REQUEST_CODE_102 = 102;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        initializeWorkManager();
    }

    /**
     * Time, date and time-zone broadcasts become a normal update for all of this provider's widget
     * ids; other actions only get the base class handling.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        switch (intent.getAction()){
            case Intent.ACTION_TIMEZONE_CHANGED:
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_DATE_CHANGED:{
                LogUtil.debug(TAG,"widget update request...");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName thisAppWidmgetComponentName = new ComponentName(context,CustomWidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(thisAppWidmgetComponentName);
                onUpdate(context,appWidgetManager,ids);
            }
            break;
        }
    }

    /**
     * Enqueues unique work named "widget_update" with KEEP. While an earlier one-time refresh is
     * still pending, a new request is dropped rather than queued twice.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtil.debug(TAG,"widget update method called");
        updateWidgetViaWorkManager();
    }

    //work_manager
    private void initializeWidgetUpdateWorkManager() {
        // Both branches build the same three-hour request with a five-second initial delay; the
        // newer-SDK branch only adds the device-idle constraint, set to false. Every constraint is
        // relaxed, so the refresh runs whatever the battery, network, charging or storage state.
        PeriodicWorkRequest.Builder build;
        Constraints.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            build = new PeriodicWorkRequest.Builder(WidgetUpdateWorker.class, 3, TimeUnit.HOURS).setInitialDelay(5000, TimeUnit.MILLISECONDS);
            builder = new Constraints.Builder();
            builder.setRequiresDeviceIdle(false);
        } else {
            build = new PeriodicWorkRequest.Builder(WidgetUpdateWorker.class, 3, TimeUnit.HOURS).setInitialDelay(5000, TimeUnit.MILLISECONDS);
            builder = new Constraints.Builder();
        }
        builder.setRequiresBatteryNotLow(false);
        builder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
        builder.setRequiresCharging(false);
        builder.setRequiresStorageNotLow(false);
        PeriodicWorkRequest periodicWorkRequest = build.setConstraints(builder.build()).addTag("UpdateWidget").build();
        // KEEP leaves an existing "UpdateWidget" schedule untouched, so enabling widgets again
        // does not restart the three-hour period.
        WorkManager.getInstance(CalendarApplication.getInstance()).enqueueUniquePeriodicWork("UpdateWidget", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }


    private void updateWidgetViaWorkManager() {
        Data.Builder data = new Data.Builder();
        data.putBoolean("update_widget", true);
        OneTimeWorkRequest workPicRequest = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class).addTag("widget_update").setInputData(data.build()).build();
        WorkManager.getInstance(CalendarApplication.getInstance()).enqueueUniqueWork("widget_update", ExistingWorkPolicy.KEEP, workPicRequest);
    }

    /**
     * Any exception from scheduling is printed and swallowed, so widget enabling still completes.
     */
    public void initializeWorkManager() {
        try {
            initializeWidgetUpdateWorkManager();
            LogUtil.debug(TAG, "work manager initialized ..");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
