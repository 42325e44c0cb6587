/*
 * Maps the event image, title and date views of one event row and exposes them as public fields
 * for the caller to fill. The only state is mDirtyFlags. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports any non-zero value as pending, and executeBindings sets it
 * back to 0.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binds item_profile_social_event_listing. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemProfileSocialEventListingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the views found by id and slot 0 holds the root layout, which gives the 4
     * slots asked of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event_image, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.date_view, 3);
    }

    public final ImageView eventImage;
    public final TextView titleView;
    public final TextView dateView;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at creation, and the constructor's invalidateAll narrows the value to 1.
     * Any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1;

    public ItemProfileSocialEventListingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProfileSocialEventListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout at that slot, or a ClassCastException
        // is thrown here.
        this.eventImage = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.dateView = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped, now that it has been found.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be fetched back from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are read and written only under the instance lock, here, in
            // hasPendingBindings and in executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
