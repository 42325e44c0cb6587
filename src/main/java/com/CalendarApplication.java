package com;

import android.app.Application;

/** The application: one instance that every screen, repository and worker reaches through getInstance(). */
public class CalendarApplication extends Application {

    private static CalendarApplication instance;

    public static CalendarApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
