/*
 * Describes one card of the events list: three text views and the event item they show. inflate
 * creates the concrete binding for item_event_home through DataBindingUtil. setItem is left
 * abstract, and getItem returns whatever that implementation keeps in mItem.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.database.entities.EntityEvent;
import com.panchang.malayalamcalender.R;

/**
 * One event card of the events list (layout item_event_home): title, dates and location.
 */
public abstract class EventCardBinding extends ViewDataBinding {
    public final TextView eventTitle;
    public final TextView eventDate;
    public final TextView eventLocation;

    protected EntityEvent mItem;

    protected EventCardBinding(Object bindingComponent, View root, int localFieldCount, TextView eventTitle, TextView eventDate, TextView eventLocation) {
        super(bindingComponent, root, localFieldCount);
        this.eventTitle = eventTitle;
        this.eventDate = eventDate;
        this.eventLocation = eventLocation;
    }

    @NonNull
    public static EventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for item_event_home, and the result
        // is typed by the call site.
        return DataBindingUtil.inflate(inflater, R.layout.item_event_home, root, attachToRoot);
    }

    public EntityEvent getItem() {
        return mItem;
    }

    public abstract void setItem(EntityEvent item);
}
