/*
 * Binds a pinned playlist card: it keeps the thumbnail and title views, which it finds in slots 1
 * and 2 of the mapped array, and the CardView root in slot 0. It has no variables, so a binding
 * pass writes nothing and only takes and clears the dirty flag. invalidateAll marks the binding
 * dirty and requests a rebind, and hasPendingBindings reports true until that pass runs.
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
 * Binds playlist_top_card: a pinned playlist in the banner strip.
 */
public class PlaylistTopCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 and 2, which the constructor casts to ImageView and TextView.
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final CardView rootView;
    private long mDirtyFlags = -1L;

    public PlaylistTopCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlaylistTopCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivThumbnail = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.rootView = (CardView) bindings[0];
        // The cast needs the layout's root to be a CardView before its tag is cleared.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this too, so a new binding starts as pending.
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
            // No view is written, so callers set the thumbnail and title through the public
            // fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
