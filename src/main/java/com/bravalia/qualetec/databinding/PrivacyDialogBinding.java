/*
 * Binds the privacy dialog's close icon and its three option rows (public, follower and private)
 * to the parent's fields. There are no variables or observed fields, so setVariable rejects every
 * id and executeBindings only clears the dirty flag. The four views come from slots 1 to 4 of a
 * five-slot array, and slot 0 is the root layout.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.panchang.malayalamcalender.R;

public class PrivacyDialogBinding extends PlainRowBinding {

    private final android.widget.LinearLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_close, 1);
        VIEW_IDS.put(R.id.ly_privacy_pub, 2);
        VIEW_IDS.put(R.id.ly_privacy_follower, 3);
        VIEW_IDS.put(R.id.ly_privacy_private, 4);
    }

    /**
     * Every bit is set at first, so a pending rebind is reported before the first pass.
     */
    private long dirtyFlags = -1L;

    public PrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments, not slot order, decides which parent field gets which
        // view. The follower row (slot 3) comes before the private row (slot 4) and the public row
        // (slot 2).
        super(bindingComponent, root, 0,

                (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[2]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
