/*
 * Places one widget through Robolectric's AppWidgetManager shadow, with WorkManager set to run
 * work synchronously. It then re-reads the rendered view until today's title appears. The expected
 * tithi and sunrise come from PanchangRepository for the current calendar day, so the test
 * compares against what the app itself computes rather than fixed text.
 */
package com.bravalia.qualetec.widget_utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.bravalia.qualetec.panchang.PanchangRepository;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The home-screen widget: when the system asks a placed widget to update, the update work renders
 * today's panchang into it. The provider is looked up by name, so this test waits (is skipped)
 * while it is still on build-excluded.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class PanchangWidgetTest {

    private static final String PROVIDER = "com.bravalia.qualetec.widget_utils.CustomWidgetProvider";

    @Test
    public void aPlacedWidgetShowsTodaysPanchang() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SynchronousExecutor runs queued work at once on the enqueuing thread, so the widget
        // update work completes without a background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // createWidgets places a single widget of this provider with the given layout and returns
        // its id; index 0 is that one widget.
        int id = widgets.createWidgets(provider(), R.layout.widget_panchang, 1)[0];

        PanchangBeen today = new PanchangRepository().getDayPanchang(Calendar.getInstance());
        // The title is "Panchang (<today as dd MMMM yyyy>)" in the app's language (Malayalam unless changed).
        String title = app.getString(R.string.panchang) + " ("
                + new SimpleDateFormat("dd MMMM yyyy", new Locale(LocaleHelper.getPersistedData(app))).format(new Date()) + ")";
        View widget = widgets.getViewFor(id);
        // The view is fetched again each round because an update replaces it; the loop gives up
        // after 100 rounds of about 50 ms and lets the assertion report the last text.
        for (int i = 0; i < 100 && !title.contentEquals(text(widget, R.id.date)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            widget = widgets.getViewFor(id);
        }
        assertEquals(title, text(widget, R.id.date));
        // Only the first tithi and the first sunrise entry are compared with the widget.
        assertEquals(today.getTithi().get(0), text(widget, R.id.tv_tithi));
        assertEquals(today.getSunrise().get(0), text(widget, R.id.tv_sunrise));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /**
     * Turns a failed class lookup into an AssertionError naming the class, so the test fails with
     * a readable message.
     */
    private static Class<? extends AppWidgetProvider> provider() {
        try {
            return Class.forName(PROVIDER).asSubclass(AppWidgetProvider.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(PROVIDER + " is not in the build");
        }
    }
}
