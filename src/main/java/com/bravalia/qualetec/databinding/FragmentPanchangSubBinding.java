/*
 * Binds the panchang detail screen: the back image, the title and the RecyclerView come from the
 * layout, and the only bound behaviour is the back click. A two-bit dirty mask records whether
 * only the listener changed or a full pass is due. executeBindings installs the click wrapper only
 * on a full pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for fragment_panchang_sub: the back button (tag binding_1) reports its click to the
 * click listener read at click time.
 */
public class FragmentPanchangSubBinding extends PanchangSubBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title and the list are mapped by id; slot 1, the back image, is reached through
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_panchang_sub, 3);
    }

    // 0x1 click listener set, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentPanchangSubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPanchangSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The back view's tag is cleared once its slot has been filled.
        this.ivBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only bit 0x1 is set. The installed wrapper reads the field on each click, so the
            // change takes effect without installing a new listener.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full pass (bit 0x2, or the all-ones starting value) installs the wrapper; a pass
        // for 0x1 alone keeps the existing one.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(v -> {
                OnViewClickListener listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; the full pass covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-null value that is not an OnViewClickListener is refused with false, and null
        // clears the listener. The variable id is never checked.
        if (variable == null || variable instanceof OnViewClickListener) {
            setClickListener((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
