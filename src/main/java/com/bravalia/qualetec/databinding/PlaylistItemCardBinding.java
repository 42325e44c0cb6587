/*
 * Binds one video card on top of a parent binding type that receives the card's image and two
 * texts, which the constructor takes from slots 1 to 3 of the mapped array. The binding has no
 * variables, so a pass only takes and clears the dirty flag. invalidateAll sets the flag and
 * requests a rebind, and hasPendingBindings reports it until the pass runs.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binds playlist_item_card: one video with its length and title.
 */
public class PlaylistItemCardBinding extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root at slot 0, and the constructor reads them by these indices.
        sViewsWithIds.put(R.id.iv_video, 1);
        sViewsWithIds.put(R.id.tv_duration, 2);
        sViewsWithIds.put(R.id.tv_video_title, 3);
    }

    @NonNull
    private final CardView rootView;
    private long mDirtyFlags = -1L;

    public PlaylistItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlaylistItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image, duration and title views go to the parent's constructor in slot order 1, 2,
        // 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootView = (CardView) bindings[0];
        // The cast needs the card's root to be a CardView.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole pass: the three views passed up take no values from
            // this class.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
