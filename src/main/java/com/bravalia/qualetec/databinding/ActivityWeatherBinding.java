/*
 * Binding for activity_weather that looks its views up with findViewById instead of mapping slots,
 * and wires the stored OnViewClickListener to the iv_prev, iv_next and iv_back views. Two dirty
 * bits are kept: 1 when a listener is set and 2 after invalidateAll. executeBindings takes and
 * clears them under the lock, and if either is set it installs one View.OnClickListener on all
 * three views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * activity_weather: views are found by id; the day arrows and back send their clicks to the
 * click listener.
 */
public class ActivityWeatherBinding extends WeatherActivityBinding {

    private long mDirtyFlags = -1;

    public ActivityWeatherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view is searched for under root; an id absent from the layout passes null to the
        // base.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_condition),
                root.findViewById(R.id.tv_temperature),
                root.findViewById(R.id.tv_location),
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.iv_prev),
                root.findViewById(R.id.iv_next),
                root.findViewById(R.id.rv_hours),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.progress_view),
                root.findViewById(R.id.error_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers both bits: after invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // listeners are installed; a later setClickListener sets bit 1 and leads to the same work.
        if ((dirtyFlags & 3L) != 0) {
            final OnViewClickListener handler = this.mClickListener;
            // A null handler gives a null listener, which removes the click handler from each
            // view; otherwise every click is forwarded to the handler captured here.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            for (int id : new int[]{R.id.iv_prev, R.id.iv_next, R.id.iv_back}) {
                getRoot().findViewById(id).setOnClickListener(listener);
            }
        }
    }
}
