/*
 * Fills a fasting-day row. setFastingDay and invalidateAll raise different bits of a dirty-flag
 * word, and executeBindings writes the date, title and icon when either bit is set.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.panchang.malayalamcalender.R;

/**
 * calendar_tab_fest_layout: views are found by id; the fastingDay's values go to them on each rebind.
 */
public class CalendarTabFestLayoutBinding extends CalendarTabFestBinding {

    private long mDirtyFlags = -1;

    public CalendarTabFestLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.iv_icon));
        // The tag is cleared so setRootTag can store the binding's own tag on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFastingDay(@Nullable FastingDaysBean fastingDay) {
        this.mFastingDay = fastingDay;
        synchronized (this) {
            // Bit 1 marks a changed day; the OR keeps any bit already pending.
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
            // Bit 2 requests a full refresh; it replaces the initial -1 during the constructor's
            // call.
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
        FastingDaysBean fastingDay = this.mFastingDay;
        // Mask 3 covers both bits, so a new day and a full refresh both rewrite the views. For
        // example, flags of 2 from invalidateAll give 2 & 3 = 2, which is nonzero.
        if ((dirtyFlags & 3L) != 0) {
            dateText.setText(fastingDay == null ? null : fastingDay.getDisplatDate());
            titleText.setText(fastingDay == null ? null : fastingDay.getTitle());
            // A null day or a negative symbol sets resource 0, which leaves the image empty.
            // Otherwise the symbol indexes the fastingIcons array.
            iconImage.setImageResource(fastingDay == null || fastingDay.getSymbol() < 0 ? 0 : com.bravalia.qualetec.calendar.CalendarDrawables.fastingIcons[fastingDay.getSymbol()]);
        }
    }
}
