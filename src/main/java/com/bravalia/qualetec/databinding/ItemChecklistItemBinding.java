/*
 * Binds one checklist row. setItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings then clears the flags, passes the item's title and checked values through
 * observe with slots 0 and 1, and writes what observe returns into the text box and the check box.
 * A change reported through onFieldChange sets bit 0x4 and asks for another pass. The constructor
 * also hands both views to FormFields.follow with suppliers that read mItem each time they run.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable;
import com.panchang.malayalamcalender.R;

/**
 * The row's text and done box follow the bound item both ways.
 */
public class ItemChecklistItemBinding extends ChecklistItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The remove button has no expression, so it is found by id and placed in slot 3 of the
        // array mapBindings returns; the constructor casts that slot to Button.
        sViewsWithIds.put(R.id.remove_button, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ItemChecklistItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slots 0 to 3 hold the root layout, check box, title
        // box and remove button, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChecklistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 to the parent, the same count as the observe slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            , (EditText) bindings[2]
            , (Button) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemChecked.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        // The suppliers read mItem when called rather than capturing it now, so the links keep
        // working after setItem swaps in another item.
        FormFields.follow(this.itemTitle, () -> mItem, CheckListItemObservable::getTitle);
        FormFields.follow(this.itemChecked, () -> mItem, CheckListItemObservable::getChecked);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is set by no other method; it only makes the flags non-zero so
            // hasPendingBindings reports true until the next pass.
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
        // Every variable id is refused, so the item can be set only through setItem.
        return false;
    }

    @Override
    public void setItem(@Nullable CheckListItemObservable item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Any field id counts, and returning true asks the framework to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before mItem is read, so a change that lands during the pass
            // sets them again and gets a fresh pass.
            mDirtyFlags = 0;
        }
        CheckListItemObservable item = mItem;
        Object value0 = observe(0, item == null ? null : item.getTitle());
        Object value1 = observe(1, item == null ? null : item.getChecked());
        // A non-String value is shown through String.valueOf, and a null item or title clears the
        // text.
        TextViewBindingAdapter.setText(this.itemTitle, value0 == null ? null : String.valueOf(value0));
        // Anything but Boolean.TRUE, including null, counts as unchecked. setChecked runs only on
        // a real difference: for example, a null value with the box already unchecked makes no
        // call.
        if (this.itemChecked.isChecked() != Boolean.TRUE.equals(value1)) {
            this.itemChecked.setChecked(Boolean.TRUE.equals(value1));
        }
    }
}
