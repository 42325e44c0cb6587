/*
 * Binding for ad_layout, where the LinearLayout root itself becomes the base's adLayout and the
 * FrameLayout with id ad_frame becomes adFrame. The constructor maps two slots, passes slot 0 to
 * the base and also keeps it in rootView, clears its tag, records the binding on the root and
 * requests a first pass. A single dirty bit tracks pending work and is cleared by executeBindings
 * without touching any view.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binds ad_layout: the strip is the root view itself, the banner frame is found by id.
 */
public class AdLayoutBinding extends AdContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_frame, 1);
    }

    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public AdLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ad frame and slot 0 the root, so adLayout and rootView refer to the same
        // view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[0]);
        this.rootView = (LinearLayout) bindings[0];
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
        // Reached only when the flags are 0; with no child bindings there is nothing else pending.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
