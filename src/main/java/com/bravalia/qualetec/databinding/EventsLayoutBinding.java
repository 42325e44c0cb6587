/*
 * Holds the views of the events section: three tabs, the date line, the list with its progress bar
 * and empty text, and the view-all button. Only a constructor is defined; it stores the views that
 * a subclass passes in, and nothing is bound to data.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The profile's events section: upcoming/past/own tabs, the date line, the list with its progress
 * bar and empty text, and the view-all button.
 */
public abstract class EventsLayoutBinding extends ViewDataBinding {

    public final ProgressBar eventsProgress;
    public final RecyclerView eventsList;
    public final TextView dateText;
    public final TextView emptyText;
    public final TextView pastTab;
    public final TextView usersTab;
    public final TextView upcomingTab;
    public final TextView eventsButton;

    /**
     * localFieldCount tells ViewDataBinding how many observed fields to track, and the eight views
     * are stored in the order they are given.
     */
    protected EventsLayoutBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar eventsProgress,
                                  RecyclerView eventsList, TextView dateText, TextView emptyText, TextView pastTab,
                                  TextView usersTab, TextView upcomingTab, TextView eventsButton) {
        super(bindingComponent, root, localFieldCount);
        this.eventsProgress = eventsProgress;
        this.eventsList = eventsList;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.pastTab = pastTab;
        this.usersTab = usersTab;
        this.upcomingTab = upcomingTab;
        this.eventsButton = eventsButton;
    }
}
