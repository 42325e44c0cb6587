/*
 * Holds a muhurat screen's nested header and tab bindings, its list and its empty-state text.
 * setClickListener forwards a click listener to the ClickHandlerBinding superclass.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Binding of fragment_shub_muhuruth: the month header, the four muhurat tabs and the month's list.
 */
public abstract class ShubMuhuruthFragmentBinding extends ClickHandlerBinding {
    @NonNull
    public final MuhuratHeaderBinding header;
    @NonNull
    public final MuhuratTabsBinding tabs;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView noDataView;

    protected ShubMuhuruthFragmentBinding(Object bindingComponent, View root, int localFieldCount, MuhuratHeaderBinding header,
                                          MuhuratTabsBinding tabs, RecyclerView recyclerView, TextView noDataView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.tabs = tabs;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
    }

    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        // handlerChanged belongs to ClickHandlerBinding; this setter passes the listener, null
        // included, straight to it.
        handlerChanged(clickListener);
    }
}
