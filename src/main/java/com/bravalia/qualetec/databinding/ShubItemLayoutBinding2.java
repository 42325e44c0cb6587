/*
 * Finds four text views by id and writes the bean's date, muhurat times, nakshatras and tithis
 * into them. setBean and invalidateAll set bits in mDirtyFlags and request a pass. executeBindings
 * takes and clears the bits under the lock, then writes all four texts when either bit is set.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.shubmuhurath.ShubMuhuruthBean;
import com.panchang.malayalamcalender.R;

/**
 * shub_item_layout: views are found by id; the bean's values go to them on each rebind.
 */
public class ShubItemLayoutBinding2 extends ShubItemLayoutBinding {

    /**
     * Bit 1 means the bean changed and bit 2 means everything is invalid; the starting value of -1
     * keeps hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1;

    public ShubItemLayoutBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_muhurat),
                root.findViewById(R.id.tv_nakshatra),
                root.findViewById(R.id.tv_tithi));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBean(@Nullable ShubMuhuruthBean bean) {
        this.mBean = bean;
        synchronized (this) {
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
            // Replaces the flags with 2 instead of OR-ing, so a pending bean bit is dropped, but
            // bit 2 alone already rewrites every text.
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
            // Copying and zeroing under the lock means a setBean that arrives during the pass sets
            // a fresh bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShubMuhuruthBean bean = this.mBean;
        if ((dirtyFlags & 3L) != 0) {
            dateText.setText(bean == null ? null : bean.getDate());
            // Muhurat times go one per line, while nakshatras and tithis are comma-separated:
            // ["A","B"] gives "A\nB" here and "A, B" below. A null bean or list clears the text.
            muhuratText.setText(bean == null || bean.getMuhurat() == null ? null : String.join("\n", bean.getMuhurat()));
            nakshatraText.setText(bean == null || bean.getNakshatra() == null ? null : String.join(", ", bean.getNakshatra()));
            tithiText.setText(bean == null || bean.getTithi() == null ? null : String.join(", ", bean.getTithi()));
        }
    }
}
