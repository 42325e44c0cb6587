/*
 * Exposes a list screen's outer LinearLayout, its RecyclerView and a TextView named emptyView. The
 * constructor stores them as final fields for callers to configure directly.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;


    protected ListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }}
