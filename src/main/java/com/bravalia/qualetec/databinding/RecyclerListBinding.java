package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * rvKundli is accepted but not stored, so this class exposes no views.
     */
    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvKundli) {
        super(bindingComponent, root, localFieldCount);
    }
}
