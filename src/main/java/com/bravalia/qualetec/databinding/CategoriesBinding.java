/*
 * Maps the card's root layout, title and categories list into public fields through mapBindings,
 * taking slots 1 and 2 from the id table. It binds no values itself, so callers fill tvTitle and
 * rvCategories directly. The dirty word records only whether invalidateAll has run since the last
 * executeBindings.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binding for categories, the dashboard's daily-status card: a title and a row of categories.
 */
public class CategoriesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets its slot in the bindings array. Slot 0 is the root, so the count passed to
        // mapBindings is 3.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_categories, 2);
    }

    @NonNull
    public final LinearLayout lyCategories;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvCategories;

    public CategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lyCategories = (LinearLayout) bindings[0];
        this.lyCategories.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.rvCategories = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass, and executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // No value is bound, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field is declared after the methods, but its initialiser still runs before the
     * constructor body. That sets all bits first, and the constructor's invalidateAll then narrows
     * the word to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
