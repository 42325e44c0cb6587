/*
 * Abstract binding for a layout with a RecyclerView and two TextViews, each stored unchanged under
 * its argument name so subclasses and callers can reach them directly.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final RecyclerView holidayList;
    public final TextView emptyText;
    public final TextView titleText;

    protected ListHeaderBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView holidayList, TextView emptyText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.holidayList = holidayList;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
}
