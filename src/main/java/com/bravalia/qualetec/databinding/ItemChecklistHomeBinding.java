/*
 * Binds a checklist card to a CheckListWithItems, which is the list plus its entries. Inflation
 * maps six slots: the CardView root in slot 0, the card found by id in slot 1, and the four tagged
 * views in slots 2 to 5, all handed to ChecklistCardBinding. setItem, invalidateAll and
 * onFieldChange each set their own dirty bit and request a rebind. executeBindings rebuilds every
 * view from mItem whatever bit is set, and ends by handing the entries to
 * ViewBindings.setCheckListItems.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ViewBindings;
import com.bravalia.qualetec.database.entities.CheckListWithItems;
import com.panchang.malayalamcalender.R;

/**
 * Shows the bound checklist's title, date (dd-MM-yyyy), description and items.
 */
public class ItemChecklistHomeBinding extends ChecklistCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id; the other bound views are found through their layout tags.
        sViewsWithIds.put(R.id.card, 1);
    }

    @NonNull
    private final CardView mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ItemChecklistHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChecklistHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvDescription.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, apart from setItem's 0x1 and onFieldChange's 0x4.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public void setItem(@Nullable CheckListWithItems item) {
        this.mItem = item;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Returning true asks the base to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // All four views are rewritten on every pass; a null item blanks the three texts.
        this.tvTitle.setText(mItem != null ? mItem.getCheckList().getTitle() : null);
        // When the item or its date is missing, the date text is left empty instead of calling
        // Utils.getStringeByDate with null.
        this.tvDate.setText(mItem != null && mItem.getCheckList().getChecklistDate() != null ? Utils.getStringeByDate(mItem.getCheckList().getChecklistDate(), "dd-MM-yyyy") : null);
        this.tvDescription.setText(mItem != null ? mItem.getCheckList().getDescription() : null);
        // Passes null for the entries when no item is bound.
        ViewBindings.setCheckListItems(this.rvItems, mItem != null ? mItem.getItems() : null);
    }
}
