/*
 * Base for the month page binding. It holds the view references passed in by the concrete
 * constructor, including nested bindings for the tabs and for the holiday and fasting lists.
 * Setting the click listener is left to the subclass. Both inflate methods inflate
 * fragment_month_view, the first with the default binding component.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for fragment_month_view, the month page: the holiday/fasting tabs, the day grid, the
 * month's holiday and fasting lists and a progress bar. Tab clicks go to the click listener.
 */
public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final CalendarPageTabLayoutBinding tabs;

    @NonNull
    public final RecyclerView calendarGrid;

    @NonNull
    public final RecyclerContainerBinding holidayList;

    @NonNull
    public final RecyclerContainerBinding fastingList;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled in by the subclass's setClickListener; null means no listener.
     */
    protected OnViewClickListener clickListener;

    protected CalendarBinding(Object bindingComponent, View root, int localFieldCount,
                              CalendarPageTabLayoutBinding tabs, RecyclerView calendarGrid,
                              RecyclerContainerBinding holidayList, RecyclerContainerBinding fastingList,
                              ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.calendarGrid = calendarGrid;
        this.holidayList = holidayList;
        this.fastingList = fastingList;
        this.progressBar = progressBar;
    }

    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable Object bindingComponent) {
        // Inflates fragment_month_view with the given component; root and attachToRoot have their
        // usual LayoutInflater meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_month_view, root, attachToRoot, bindingComponent);
    }
}
