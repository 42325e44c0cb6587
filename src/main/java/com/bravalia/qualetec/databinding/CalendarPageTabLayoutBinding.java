/*
 * Binds the holiday and fasting tab labels, with no layout variables. It only finds the two text
 * views, and its pending state is a dirty-flag word that invalidateAll sets and executeBindings
 * clears.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binding for calendar_page_tab_layout, the holiday/fasting tabs under the month grid.
 */
public class CalendarPageTabLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_holiday, 1);
        // Slot 0 is the root, so the labels take 1 and 2 and mapBindings gets the count 3; no
        // included layouts are passed.
        sViewsWithIds.put(R.id.tv_fasting, 2);
    }

    @NonNull
    public final TextView tvHoliday;

    @NonNull
    public final TextView tvFasting;

    /**
     * Begins at -1 so the binding is pending from creation; the constructor's invalidateAll then
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public CalendarPageTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CalendarPageTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHoliday = (TextView) bindings[1];
        this.tvFasting = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CalendarPageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // layout.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarPageTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.calendar_page_tab_layout, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing under the lock ends the pending state without
            // losing an invalidateAll made under the same lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }
}
