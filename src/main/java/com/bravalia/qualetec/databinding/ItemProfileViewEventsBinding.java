/*
 * Maps the views of an events block: a title, a loading spinner, an empty-state text and a
 * RecyclerView. It exposes them as public fields, which the calling code fills and shows or hides
 * itself. The rebind cycle is a single flag. invalidateAll sets mDirtyFlags to 1 and requests a
 * pass, hasPendingBindings reports it as non-zero, and executeBindings resets it to 0.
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

/**
 * Binds item_profileview_events. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemProfileViewEventsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the views found by id and slot 0 holds the root layout, which gives the 5
     * slots asked of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_events_title, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.events_recycler, 4);
    }

    public final TextView tvEventsTitle;
    public final ProgressBar loadingView;
    public final TextView emptyText;
    public final RecyclerView eventsRecycler;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1. Any non-zero
     * value counts as pending.
     */
    private long mDirtyFlags = -1;

    public ItemProfileViewEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemProfileViewEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast reads the slot given to its id above. If a view in the layout changes class,
        // for example if the spinner is no longer a ProgressBar, the cast throws
        // ClassCastException.
        this.tvEventsTitle = (TextView) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        this.emptyText = (TextView) bindings[3];
        this.eventsRecycler = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped, now that it has been found.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be fetched back from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
            // Apart from clearing the flag, the pass writes nothing to the views, so whatever the
            // calling code last set stays in place.
            mDirtyFlags = 0;
        }
    }
}
