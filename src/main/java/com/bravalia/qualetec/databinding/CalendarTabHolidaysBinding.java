/*
 * Abstract holder for one holiday row. A subclass finds the date, title and icon views and passes
 * them to the constructor, setHoliday stores the bean and schedules a rebind, and getHoliday
 * returns whatever was stored last.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;

/**
 * Binding of calendar_tab_holidays_layout: one holiday row with its date and title.
 */
public abstract class CalendarTabHolidaysBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;

    /**
     * Last holiday given to setHoliday. It is null until one is set, and the subclass reads it
     * when it rebinds.
     */
    protected HolidaysDaysBean mHoliday;

    protected CalendarTabHolidaysBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText, TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setHoliday(@Nullable HolidaysDaysBean holiday);

    @Nullable
    public HolidaysDaysBean getHoliday() {
        return mHoliday;
    }
}
