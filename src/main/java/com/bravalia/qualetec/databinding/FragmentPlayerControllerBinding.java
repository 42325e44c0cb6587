/*
 * Binding of the player controller screen: mapBindings fills two slots, the CoordinatorLayout root
 * and the bottom sheet LinearLayout. The sheet is wrapped in a BottomSheetControllerBinding that
 * is handed to MusicPlayerBinding3. No expressions or variables are bound, so the dirty flag is
 * the only state: invalidateAll sets it, and executeBindings takes and clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_player_controller: the player sheet is found by id and wrapped in its controller binding.
 */
public class FragmentPlayerControllerBinding extends MusicPlayerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 1);
    }

    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerControllerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentPlayerControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sheet binding is built here from slot 1, so it exists before the superclass stores
        // it.
        super(bindingComponent, root, 0, new BottomSheetControllerBinding((LinearLayout) bindings[1]));
        this.rootView = (CoordinatorLayout) bindings[0];
        // The root is untagged before setRootTag stores the binding on it.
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
        // Only this binding's own flag counts; the sheet binding is not asked.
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
        // The flags are read and reset under the lock; nothing else is written in this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
