/*
 * Finds the three views by id on the root and tracks pending work in a dirty-bit word. setHoliday
 * and invalidateAll only set bits and request a rebind, and the views change only when
 * executeBindings clears the word and copies the holiday's date, title and icon into them.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.panchang.malayalamcalender.R;

/**
 * calendar_tab_holidays_layout: views are found by id; the holiday's values go to them on each rebind.
 */
public class CalendarTabHolidaysLayoutBinding extends CalendarTabHolidaysBinding {

    /**
     * Bit 1 marks a new holiday and bit 2 a full refresh. The word starts with every bit set until
     * the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public CalendarTabHolidaysLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.iv_icon));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHoliday(@Nullable HolidaysDaysBean holiday) {
        this.mHoliday = holiday;
        synchronized (this) {
            // OR keeps a pending full refresh, so setHoliday right after invalidateAll leaves 3.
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
        HolidaysDaysBean holiday = this.mHoliday;
        // Mask 3 covers both bits, so either a new holiday or a full refresh rewrites all three
        // views, and a null holiday clears both texts.
        if ((dirtyFlags & 3L) != 0) {
            dateText.setText(holiday == null ? null : holiday.getDisplayDate());
            titleText.setText(holiday == null ? null : holiday.getTitle());
            // A null holiday or a negative symbol gives resource 0, which leaves the image empty;
            // otherwise the symbol indexes holidayIcons, so symbol 2 shows holidayIcons[2].
            iconImage.setImageResource(holiday == null || holiday.getSymbol() < 0 ? 0 : com.bravalia.qualetec.calendar.CalendarDrawables.holidayIcons[holiday.getSymbol()]);
        }
    }
}
