/*
 * Shows one attachment's name in a list row, on top of FileItemBinding. Inflation maps three slots
 * (root, file name, remove button) and passes the two views to the base. setItem stores the
 * MediaFile and requests a rebind, and executeBindings then writes the name into the file name
 * text. This class sets no listener on the remove button.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravalia.qualetec.ui.events.MediaFile;
import com.panchang.malayalamcalender.R;

/**
 * Binding for item_attach: shows the attachment's name.
 */
public class ItemAttachBinding extends FileItemBinding {

    /**
     * Both views are found by id; slot 0 stays the root, hence three slots in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_name, 1);
        sViewsWithIds.put(R.id.remove_button, 2);
    }

    /**
     * -1 so the binding counts as dirty before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAttachBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAttachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MediaFile item) {
        // The item is stored before the flag is set, so the pass that follows reads this item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MediaFile item = mItem;
        // A null item clears the text. TextViewBindingAdapter.setText skips the update when the
        // text is unchanged.
        TextViewBindingAdapter.setText(fileName, item != null ? item.getName() : null);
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
        // Always false, because the item arrives only through setItem, not by variable id.
        return false;
    }
}
