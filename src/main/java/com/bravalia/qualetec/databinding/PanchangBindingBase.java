package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.panchang.PanchangSubBeen;

/**
 * Base of panchang_sub_recycle_item: one group of a panchang list, its values in recyclerView and
 * the time they last until in tvUpto.
 */
public abstract class PanchangBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvUpto;

    protected PanchangSubBeen been;

    protected PanchangBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView, TextView tvUpto) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvUpto = tvUpto;
    }

    public abstract void setBeen(@Nullable PanchangSubBeen been);
}
