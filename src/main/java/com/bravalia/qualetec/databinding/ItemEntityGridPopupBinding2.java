/*
 * Shows one CommonEntity in a popup row. setItem stores the entity, sets bit 0x1 and requests a
 * rebind, and executeBindings copies its title, icon and time into the three views. Nothing is
 * observed, because onFieldChange always returns false. A later change inside the same entity
 * therefore shows only after setItem or invalidateAll starts another pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.network.model.CommonEntity;
import com.panchang.malayalamcalender.R;

/**
 * Binding for item_entity_grid_popup, one line of the day zoom's item list: the item's icon, its
 * title and, for timed items, its time span (hidden when there is none).
 */
public class ItemEntityGridPopupBinding2 extends ItemEntityGridPopupBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_entity_icon, 1);
        sViewsWithIds.put(R.id.tv_entity_title, 2);
        sViewsWithIds.put(R.id.tv_entity_time, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemEntityGridPopupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the icon, title and time views at 1 to 3 as sViewsWithIds
        // maps them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemEntityGridPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an AppCompatImageView and slots 2 and 3 AppCompatTextViews, or these
        // casts throw ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(CommonEntity item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        CommonEntity item;
        // The item is read under the same lock that clears the flags, so the pass works on one
        // consistent snapshot.
        synchronized (this) {
            mDirtyFlags = 0;
            item = this.item;
        }
        // A null item returns early and leaves the views as they were; clearing the item does not
        // blank the row.
        if (item == null) {
            return;
        }
        titleView.setText(item.getTitle());
        // An icon id of 0 is treated as no resource, and the image is cleared so the row does not
        // keep an icon from an earlier item.
        if (item.getIcon() != 0) {
            imageView.setImageResource(item.getIcon());
        } else {
            imageView.setImageDrawable(null);
        }
        subtitleView.setText(item.getTime());
        // Only a null time hides the line; an empty string still leaves it visible.
        subtitleView.setVisibility(item.getTime() == null ? View.GONE : View.VISIBLE);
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
        // The variable id is ignored. Null or any CommonEntity is bound, and any other type is
        // refused with false.
        if (variable == null || variable instanceof CommonEntity) {
            setItem((CommonEntity) variable);
            return true;
        }
        return false;
    }
}
