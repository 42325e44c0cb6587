/*
 * Binding whose only content is a nested IncludedLayoutBinding and a click-listener variable that
 * subclasses read.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class ContentBinding extends ViewDataBinding {

    /**
     * Listener held for the subclass's bindings; this class declares no setter for it.
     */
    protected OnViewClickListener mViewModel;

    @NonNull
    public final IncludedLayoutBinding includedLayout;

    protected ContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            IncludedLayoutBinding includedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
    }
}
