/*
 * Finds five text views by id and passes them, in id order, to the parent binding as its view
 * fields. No variables or observed fields exist here. The dirty bit set by invalidateAll only
 * keeps hasPendingBindings true until the framework runs the pass that clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binds item_explore_events_filter. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemExploreEventsFilterBinding extends IncludedFirstBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_today, 1);
        sViewsWithIds.put(R.id.tv_tommorrow, 2);
        sViewsWithIds.put(R.id.tv_this_week, 3);
        sViewsWithIds.put(R.id.tv_thismonth, 4);
        sViewsWithIds.put(R.id.tv_nextmonth, 5);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ItemExploreEventsFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five text views at 1 to 5, in the order the parent
        // constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemExploreEventsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 1 to 5 must hold a TextView, or these casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works; it only makes hasPendingBindings true until the next pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; the labels keep whatever is set on them from
            // outside.
            mDirtyFlags = 0;
        }
    }
}
