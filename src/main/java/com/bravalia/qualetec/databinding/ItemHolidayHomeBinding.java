/*
 * Fills a holiday row from an EntityHoliday. setHoliday stores it, sets bit 0x1 and requests a
 * rebind, and executeBindings writes the title, formatted date and description. setVariable
 * refuses every id, so only setHoliday binds a holiday. onFieldChange accepts any reported field
 * change and asks for another full pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.panchang.malayalamcalender.R;

/**
 * Shows the bound holiday's title, date (dd-MM-yyyy) and description; an unset holiday shows nothing.
 */
public class ItemHolidayHomeBinding extends HolidayItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ItemHolidayHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the title, date and detail views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHolidayHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be an AppCompatTextView and slots 1 and 3 TextViews, or these casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is set by no other method; it only makes the flags non-zero so a pass is
            // pending.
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
        // Every variable id is refused; setHoliday is the only way in.
        return false;
    }

    @Override
    public void setHoliday(@Nullable EntityHoliday holiday) {
        this.mHoliday = holiday;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Any field id sets bit 0x4, and returning true asks the framework to rebind.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before mHoliday is read, so a change during the pass schedules
            // a fresh one.
            mDirtyFlags = 0;
        }
        this.primaryText.setText(mHoliday != null ? mHoliday.getTitle() : null);
        // The date is formatted by Utils.getStringeByDate with the pattern dd-MM-yyyy (two-digit
        // day and month, four-digit year). A null holiday or null date clears the text instead of
        // calling the formatter.
        this.dateText.setText(mHoliday != null && mHoliday.getHolidayDate() != null ? Utils.getStringeByDate(mHoliday.getHolidayDate(), "dd-MM-yyyy") : null);
        this.detailText.setText(mHoliday != null ? mHoliday.getDescription() : null);
    }
}
