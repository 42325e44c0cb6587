/*
 * Wraps the ad layout without mapBindings. The root itself is taken as the banner strip, and the
 * frame is looked up by id. No variable is accepted, so a binding pass only moves mDirtyFlags from
 * 1, as set by invalidateAll, back to 0.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * layout_ad: the banner strip (adContainer) and the frame the banner goes in (adPlaceholder).
 */
public class LayoutAdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final FrameLayout adPlaceholder;

    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public LayoutAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.adContainer = (LinearLayout) root;
        // findViewById yields null when no view under the root has this id, so the layout must
        // contain ad_placeholder.
        this.adPlaceholder = root.findViewById(R.id.ad_placeholder);
        // Clears the root's tag before this binding is stored on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
