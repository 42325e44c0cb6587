/*
 * Maps the five views of a suggested-person row (an avatar, a name, a badge, a check mark and an
 * action button) and passes them to its superclass constructor. It keeps only the root layout
 * itself. The rebind cycle is a single flag: invalidateAll sets mDirtyFlags to 1 and requests a
 * pass, hasPendingBindings reports it as non-zero, and executeBindings resets it to 0.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_profile_suggested_people. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemProfileSuggestedPeopleBinding extends ItemUserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the views found by id and slot 0 holds the root, giving the 6 slots asked
     * of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.badge_view, 3);
        sViewsWithIds.put(R.id.check_view, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ItemProfileSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemProfileSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first, even though it sits in slot 5, and then slots 1
        // to 4. These casts must stay in step with that parameter order, or views land in the
        // wrong fields or a cast throws.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped.
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
