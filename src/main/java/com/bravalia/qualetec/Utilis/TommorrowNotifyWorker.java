/*
 * Periodic WorkManager job that runs every three hours. It compares the current time with a saved
 * timestamp and sets a saved "show tomorrow notification" flag once at least one full day has
 * passed. initializeWorkManager registers the job once under a unique name, and doWork reads and
 * writes values only through PreferenceUtills. The job never clears the flag and never updates the
 * timestamp.
 */
package com.bravalia.qualetec.Utilis;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.CalendarApplication;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TommorrowNotifyWorker extends Worker {

    private final Context context;

    /**
     * Preference keys shared with the code that stores the timestamp and reads the flag. The
     * stored strings, not the constant names, decide which entries are read.
     */
    public static final String TOMMORROW_NOTIFICATION_TIMESTAMP = "festival_timestamp";
    public static final String IS_TOMMORROW_NOTIFICATION_SHOW = "is_show_festival";

    public TommorrowNotifyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }

    /**
     * Integer division floors the gap to whole days. A 1.5-day gap of 129,600,000 ms gives
     * 129,600,000 / 86,400,000 = 1, while a 23-hour gap gives 0. A previous time in the future
     * gives zero or a negative count.
     */
    public long differenceTimeStamp(long currentTimeStamp, long previousTimeStamp) {
        long diff = currentTimeStamp - previousTimeStamp; //result in millis
        long days = diff / (24 * 60 * 60 * 1000);
        return days;
    }

    public static void initializeWorkManager() {
        PeriodicWorkRequest.Builder workRequestBuilder;
        // Both branches build the same request. Only the API 23+ branch sets the device-idle
        // constraint, because that setter requires Android M.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs every 3 hours, the first time after a 10-second delay. Every constraint is off,
            // so the job does not wait for network, charging, battery or storage.
            workRequestBuilder = new PeriodicWorkRequest.Builder(
                    TommorrowNotifyWorker.class, 3, TimeUnit.HOURS)
                    .setInitialDelay(10000, TimeUnit.MILLISECONDS);

            Constraints.Builder constraints = new Constraints.Builder();
            constraints.setRequiresDeviceIdle(false);
            constraints.setRequiresBatteryNotLow(false);
            constraints.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
            constraints.setRequiresCharging(false);
            constraints.setRequiresStorageNotLow(false);
            PeriodicWorkRequest workRequest = workRequestBuilder
                    .setConstraints(constraints.build())
                    .addTag("TommorrowWorker")
                    .build();


            // KEEP leaves an already enqueued TommorrowWorker untouched and discards this request,
            // so calling this on every app start does not reset the schedule.
            WorkManager
                    .getInstance(CalendarApplication.getInstance())
                    .enqueueUniquePeriodicWork(
                            "TommorrowWorker",
                            ExistingPeriodicWorkPolicy.KEEP,
                            workRequest);

        } else {
            workRequestBuilder =
                    new PeriodicWorkRequest.Builder(TommorrowNotifyWorker.class, 3, TimeUnit.HOURS)
                            .setInitialDelay(10000, TimeUnit.MILLISECONDS);

            Constraints.Builder constraints = new Constraints.Builder();
            constraints.setRequiresBatteryNotLow(false);
            constraints.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
            constraints.setRequiresCharging(false);
            constraints.setRequiresStorageNotLow(false);
            PeriodicWorkRequest workRequest = workRequestBuilder
                    .setConstraints(constraints.build())
                    .addTag("TommorrowWorker")
                    .build();

            WorkManager
                    .getInstance(CalendarApplication.getInstance())
                    .enqueueUniquePeriodicWork(
                            "TommorrowWorker",
                            ExistingPeriodicWorkPolicy.KEEP,
                            workRequest);

        }


    }

    @NonNull
    @Override
    public Result doWork() {
        final long lastPreviousdate = PreferenceUtills.getInstance(context).getLongData(TOMMORROW_NOTIFICATION_TIMESTAMP);
        long diff = differenceTimeStamp(new Date().getTime(), lastPreviousdate);
        // This only ever sets the flag to true. A diff of 0 or less leaves any earlier value as it
        // is.
        if (diff >= 1) {
            PreferenceUtills.getInstance(context).setBooleanData(IS_TOMMORROW_NOTIFICATION_SHOW, true);
        }

        PreferenceUtills.getInstance(context).getBooleanData(IS_TOMMORROW_NOTIFICATION_SHOW);

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }

}
