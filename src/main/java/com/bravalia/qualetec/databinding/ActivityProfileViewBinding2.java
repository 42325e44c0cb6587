/*
 * Concrete binding for activity_profile_view. The constructor maps five slots, casts the back and
 * share buttons, and wraps the views in slots 3 and 4 in their own item bindings, so the profile
 * card and events section each get a binding object rooted at the included view. Invalidation, the
 * pending check and each binding pass reach into those two child bindings as well as this
 * binding's single dirty bit.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binds activity_profile_view. The profile card and events section are included layouts; their
 * bindings are built here over the includes' roots.
 */
public class ActivityProfileViewBinding2 extends ActivityProfileViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.share_button, 2);
        sViewsWithIds.put(R.id.profile_layout, 3);
        sViewsWithIds.put(R.id.events_layout, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityProfileViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityProfileViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The child bindings are built inside the super call's arguments, so profileLayout and
        // eventsLayout are already set when invalidateAll runs below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , new ItemProfileViewProfileDataBinding(bindingComponent, (View) bindings[3])
                , new ItemProfileViewEventsBinding(bindingComponent, (View) bindings[4])
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks both children dirty too, so a full rebind of the page also refreshes the card and
        // the events section.
        profileLayout.invalidateAll();
        eventsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear; it then reports pending work left in
        // either child.
        return profileLayout.hasPendingBindings() || eventsLayout.hasPendingBindings();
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
        // executeBindingsOn runs each child's pending pass inside this one, the card first and
        // then the events section.
        executeBindingsOn(profileLayout);
        executeBindingsOn(eventsLayout);
    }
}
