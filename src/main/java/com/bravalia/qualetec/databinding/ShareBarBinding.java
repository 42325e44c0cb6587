/*
 * Wires four icons in a bar to one click listener. Each icon gets its own PositionClickListener
 * carrying a position from 1 to 4 and pointing back to this binding. A click calls onItemClick
 * with that position, and onItemClick forwards the clicked view to the current mViewModel. The
 * listeners are attached in executeBindings only when bit 0x2 is set, which the constructor's
 * invalidateAll does. setViewModel sets only bit 1, because clicks read mViewModel at click time
 * and need no listener change.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;

public class ShareBarBinding extends ShareBarBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // With no includes and no id map, all five slots (the root plus four icons) are filled
        // from the layout's own binding tags.
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }

    /**
     * Bit 0x1 records a view-model change and bit 0x2 requests attaching the click listeners; the
     * initial -1 is replaced by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layout;
    /**
     * The four listeners are created once per binding and reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;

    public ShareBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Slot 0 is the root LinearLayout and slots 1 to 4 are the icons, passed to the superclass in
     * the order 3, 4, 2, 1.
     */
    private ShareBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[1]);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.firstIcon.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll requests a rebind, so they already exist
        // when executeBindings attaches them.
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        thirdClickListener = new PositionClickListener(this, 3);
        fourthClickListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Only bit 1 is set, so no listener is reattached; the new model takes effect on the next
     * click because onItemClick reads the field then.
     */
    @Override
    public void setViewModel(@Nullable OnViewClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * All four positions behave the same: the clicked view is passed to mViewModel.onClick, so the
     * view model can tell the icons apart only by the view it receives. A null view model, or a
     * position outside 1 to 4, does nothing.
     */
    @Override
    public final void onItemClick(int flag, View view) {
        boolean viewModelInt = false;
        switch (flag) {
            case 1: {
                viewModelInt = mViewModel != null;
                if (viewModelInt) {
                    mViewModel.onClick(view);
                }
                break;
            }
            case 2: {
                viewModelInt = mViewModel != null;
                if (viewModelInt) {
                    mViewModel.onClick(view);
                }
                break;
            }
            case 3: {
                viewModelInt = mViewModel != null;
                if (viewModelInt) {
                    mViewModel.onClick(view);
                }
                break;
            }
            case 4: {
                viewModelInt = mViewModel != null;
                if (viewModelInt) {
                    mViewModel.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Example: after setViewModel alone, dirtyFlags is 1 and 1 & 0x2 is 0, so the listeners are
     * not set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.thirdIcon.setOnClickListener(thirdClickListener);
            this.fourthIcon.setOnClickListener(fourthClickListener);
            this.secondIcon.setOnClickListener(secondClickListener);
            this.firstIcon.setOnClickListener(firstClickListener);
        }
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

    /**
     * Sets exactly 0x2, so any pending bit 1 is dropped; bit 1 opens no branch in executeBindings
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * No observable sources are registered (local field count 0), so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts id 17, the same id setViewModel notifies, when the value is null or an
     * OnViewClickListener. Anything else returns false, so the caller can tell the variable was
     * not applied.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 17 && (variable == null || variable instanceof com.bravalia.qualetec.OnViewClickListener)) {
            setViewModel((com.bravalia.qualetec.OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
