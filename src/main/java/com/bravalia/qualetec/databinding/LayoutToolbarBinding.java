/*
 * Binds layout_toolbar's two views, the FrameLayout root and the Toolbar, with no variables or
 * expressions, so its one dirty bit only tracks whether a first pass has run. ListTabBinding holds
 * one of these as a contained binding and forwards invalidateAll, hasPendingBindings and
 * executeBindingsOn to it, so this class's flag feeds the parent's pending state.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * The screen toolbar included by the notes, holiday, checklist and event screens. It binds nothing;
 * the screen makes the toolbar its action bar.
 */
public class LayoutToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot array that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, which frees the view's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
