package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The month header of a list screen: the month name and the year.
 */
public abstract class ListHeaderBinding2 extends ViewDataBinding {

    public final TextView tvMonth;

    public final TextView tvYear;

    protected ListHeaderBinding2(Object bindingComponent, View root, int localFieldCount, TextView tvMonth, TextView tvYear) {
        super(bindingComponent, root, localFieldCount);
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
    }
}
