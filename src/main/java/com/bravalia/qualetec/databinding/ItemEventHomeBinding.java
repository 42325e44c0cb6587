/*
 * Fills an event card from an EntityEvent. setItem stores the event and requests a rebind, and
 * executeBindings builds one date line and sets the title, dates and location. Nothing is observed
 * and setVariable refuses every id. The event therefore reaches the views only through setItem,
 * and edits to the same object show only after another setItem or invalidateAll.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravalia.qualetec.database.entities.EntityEvent;
import com.panchang.malayalamcalender.R;

/**
 * Binding for item_event_home: the event's title, its from and to dates, and its location.
 */
public class ItemEventHomeBinding extends EventCardBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_title, 1);
        sViewsWithIds.put(R.id.event_date, 2);
        sViewsWithIds.put(R.id.event_location, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemEventHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the title, date and location views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemEventHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable EntityEvent item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        EntityEvent item = mItem;
        String dates = null;
        // Without a from date the date line stays empty, even when a to date exists.
        if (item != null && item.getFromDate() != null) {
            // A single date is shown when the to date is missing or equals the from date.
            // Otherwise the two are joined: from "Mon" and to "Tue" give "Mon - Tue".
            dates = item.getToDate() == null || item.getToDate().equals(item.getFromDate())
                    ? item.getFromDate() : item.getFromDate() + " - " + item.getToDate();
        }
        // A null event clears all three views.
        TextViewBindingAdapter.setText(eventTitle, item != null ? item.getTitle() : null);
        TextViewBindingAdapter.setText(eventDate, dates);
        TextViewBindingAdapter.setText(eventLocation, item != null ? item.getLocation() : null);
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
        // Refuses every variable id; the event can be set only through setItem.
        return false;
    }
}
