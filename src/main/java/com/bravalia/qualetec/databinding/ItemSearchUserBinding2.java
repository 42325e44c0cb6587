/*
 * Maps the card root to slot 0 and six inner views to slots 1 to 6, then passes all seven to
 * ItemSearchUserBinding in that order. mDirtyFlags is the only state: invalidateAll sets it to 1
 * and requests a pass, hasPendingBindings reports it as non-zero, and executeBindings resets it to
 * 0.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binding for item_search_user; the search adapter fills the views itself, so it binds no variables.
 */
public class ItemSearchUserBinding2 extends ItemSearchUserBinding {

    /**
     * Slots 1 to 6 hold the inner views, and the card root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_user, 1);
        sViewsWithIds.put(R.id.img_user, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.img_verified, 5);
        sViewsWithIds.put(R.id.img_vip, 6);
    }

    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchUserBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts are passed, and the 7 slots are the card root plus the six ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemSearchUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root card itself, so the root must be a CardView or this cast throws.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LinearLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        // cardUser is the root here, so this clears the tag the root carried while it was being
        // mapped.
        this.cardUser.setTag(null);
        // Stores this binding on the root view, so it can later be fetched back from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        return false;
    }
}
