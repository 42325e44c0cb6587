/*
 * Holds the five date filter texts, which the concrete binding passes in once and which stay fixed
 * for the binding's lifetime.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The date filter row of the events tab: today, tomorrow, this week, this month, next month.
 */
public abstract class IncludedFirstBinding extends ViewDataBinding {

    public final TextView tvToday;
    public final TextView tvTommorrow;
    public final TextView tvThisWeek;
    public final TextView tvThismonth;
    public final TextView tvNextmonth;

    /**
     * All five parameters are TextView, so a subclass that passes them out of order still compiles
     * but wires the wrong filter.
     */
    protected IncludedFirstBinding(Object bindingComponent, View root, int localFieldCount, TextView tvToday, TextView tvTommorrow, TextView tvThisWeek, TextView tvThismonth, TextView tvNextmonth) {
        super(bindingComponent, root, localFieldCount);
        this.tvToday = tvToday;
        this.tvTommorrow = tvTommorrow;
        this.tvThisWeek = tvThisWeek;
        this.tvThismonth = tvThismonth;
        this.tvNextmonth = tvNextmonth;
    }
}
