/*
 * Base for a fasting-day row. It keeps the date, title and icon views handed in by the concrete
 * constructor, along with the current fasting day. The subclass's setFastingDay decides how a new
 * day reaches the views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.calendar.FastingDaysBean;

/**
 * Binding of calendar_tab_fest_layout: one fasting day or festival row with its date and title.
 */
public abstract class CalendarTabFestBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;

    /**
     * Written by the subclass's setFastingDay; getFastingDay returns it as stored.
     */
    protected FastingDaysBean mFastingDay;

    protected CalendarTabFestBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText, TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setFastingDay(@Nullable FastingDaysBean fastingDay);

    @Nullable
    public FastingDaysBean getFastingDay() {
        return mFastingDay;
    }
}
