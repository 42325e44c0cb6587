/*
 * Shows or hides a spinner according to a Boolean. setIsLoading stores the value, sets bit 1 of
 * mDirtyFlags and asks for a rebind. executeBindings copies the flags and clears them under the
 * lock, and when bit 1 was set it applies the visibility. setVariable returns false for every id,
 * so the value gets in only through setIsLoading.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;
import java.lang.Boolean;

/**
 * Binds layout_progress_bar: the spinner shows while isLoading is true.
 */
public class LayoutProgressBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spinner takes slot 1 and the root takes slot 0, hence the 2 slots asked of
        // mapBindings.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    private Boolean isLoading;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutProgressBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.rootView = (FrameLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, which hides the spinner while
        // isLoading is still null.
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

    public void setIsLoading(@Nullable Boolean isLoading) {
        // The value is stored before the flag is raised, so the pass this call requests already
        // sees it.
        this.isLoading = isLoading;
        synchronized (this) {
            // The OR keeps any bit already set; bit 1 is the only bit this class reads.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setIsLoading call made after this
            // point sets the flag again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // Boolean.TRUE.equals treats null the same as false. Null or FALSE gives GONE, which
            // also frees the spinner's space, and only TRUE gives VISIBLE.
            this.progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
