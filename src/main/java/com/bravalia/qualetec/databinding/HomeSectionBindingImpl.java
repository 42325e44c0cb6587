/*
 * Concrete binding for a section layout whose eight views, among them a progress bar and a
 * RecyclerView, are found by id; it binds no data and attaches no listeners. The constructor
 * passes the eight views to EventsLayoutBinding in that base's order, keeps the root LinearLayout
 * and marks one dirty bit, which executeBindings only clears.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

public class HomeSectionBindingImpl extends EventsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_upcoming, 1);
        sViewsWithIds.put(R.id.tv_past, 2);
        sViewsWithIds.put(R.id.tv_self, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_viewAll, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
    }
    private final LinearLayout rootLayout;

    public HomeSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root, and slots 1 to 8 are filled by the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: progress (7) and rv_content (8) come
        // first, then tv_date (4), tv_info (6), tv_past (2), tv_self (3), tv_upcoming (1) and
        // tv_viewAll (5).
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                // True only between construction or invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so nothing can be bound through this method.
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
    // bit 0x1: initial binding pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
