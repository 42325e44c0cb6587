/*
 * Abstract binding that holds two RecyclerViews for a layout and passes only the basic arguments
 * on to ViewDataBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two RecyclerViews; dayList comes before nightList in the constructor.
 */
public abstract class DualListBinding extends ViewDataBinding {

    public final RecyclerView dayList;
    public final RecyclerView nightList;

    /**
     * Both lists are stored unchanged; swapping the arguments swaps which list each field refers
     * to.
     */
    protected DualListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView dayList, RecyclerView nightList) {
        super(bindingComponent, root, localFieldCount);
        this.dayList = dayList;
        this.nightList = nightList;
    }
}
