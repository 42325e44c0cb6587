/*
 * Runs as background work to refresh every widget of CustomWidgetProvider with freshly rendered
 * views.
 */
package com.bravalia.qualetec.widget_utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bravalia.qualetec.Utilis.LogUtil;

public class WidgetUpdateWorker extends Worker {

    private final Context context;

    public WidgetUpdateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * The widget ids are read inside the callback, when rendering completes, so widgets added in
     * the meantime are included; each one gets the same RemoteViews.
     */
    private void refreshWidgets(){
        LogUtil.debug("widgetupdateworker", "widget remote_config_updated from worker...");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisAppWidmgetComponentName = new ComponentName(context, CustomWidgetProvider.class);

        PanchangWidgetRenderer.updateWidgetViews(context, views -> {
            int[] ids = appWidgetManager.getAppWidgetIds(thisAppWidmgetComponentName);
            for (int id : ids) {
                appWidgetManager.updateAppWidget(id, views);
            }
        });
    }

    /**
     * Returns success straight after starting the render. The views are built and pushed later on
     * the main thread, so success does not mean the widgets have already been updated.
     */
    @Override
    public ListenableWorker.Result doWork() {
       refreshWidgets();
        return ListenableWorker.Result.success();
    }
}
