package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two RecyclerViews; rvList2 comes before rvListView in the constructor.
 */
public abstract class DualListBinding extends ViewDataBinding {

    public final RecyclerView rvList2;
    public final RecyclerView rvListView;

    protected DualListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvList2, RecyclerView rvListView) {
        super(bindingComponent, root, localFieldCount);
        this.rvList2 = rvList2;
        this.rvListView = rvListView;
    }
}
