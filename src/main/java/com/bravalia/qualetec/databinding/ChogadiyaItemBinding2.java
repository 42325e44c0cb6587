/*
 * Finds the four views by id on the root and keeps a two-bit dirty word. setItem sets bit 1 and
 * invalidateAll sets bit 2, each followed by a rebind request. When either bit is set,
 * executeBindings clears the word and copies the name, time and description into the text views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.panchang.malayalamcalender.R;

/**
 * chogadiya_item: the item's name, time and description go to their text views.
 */
public class ChogadiyaItemBinding2 extends ChogadiyaItemBinding {

    /**
     * All bits are set until the constructor's invalidateAll narrows the word to 2.
     */
    private long mDirtyFlags = -1;

    public ChogadiyaItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_choga),
                root.findViewById(R.id.tv_name),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_description));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ChogadiyaItem item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending full refresh, so setItem right after invalidateAll leaves 3 and
            // still rewrites all texts.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChogadiyaItem item = this.mItem;
        // Mask 3 catches both bits: flags 1 from setItem alone pass the test, and a null item then
        // clears all three texts.
        if ((dirtyFlags & 3L) != 0) {
            nameText.setText(item == null ? null : item.getName());
            timeText.setText(item == null ? null : item.getTime());
            descriptionText.setText(item == null ? null : item.getDescription());
        }
    }
}
