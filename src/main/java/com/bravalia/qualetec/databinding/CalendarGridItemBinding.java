package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.panchang.malayalamcalender.R;

/**
 * Binding for one calendar grid cell. mDateId and mCalendarDay are the bound inputs, set only
 * through the abstract setters.
 */
public abstract class CalendarGridItemBinding extends ViewDataBinding {

    /**
     * A boxed Long, so null is a valid "no date" input, as the setter allows.
     */
    protected Long mDateId;
    protected CalendarDayEntity mCalendarDay;

    @NonNull
    public final TextView dayNumberText;

    @NonNull
    public final TextView dayTitleText;

    @NonNull
    public final TextView dayEventText;

    @NonNull
    public final ImageView dayIconImage;

    @NonNull
    public final ImageView dayBadgeImage;

    @NonNull
    public final TextView tithiText;

    @NonNull
    public final TextView eventsText;

    @NonNull
    public final LinearLayout cellLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final View backgroundView;

    /**
     * Argument order is fixed by the casts in the concrete subclass. Many parameters share a type,
     * so a reordering compiles and binds the wrong views.
     */
    protected CalendarGridItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView dayNumberText,
            TextView dayTitleText,
            TextView dayEventText,
            ImageView dayIconImage,
            ImageView dayBadgeImage,
            LinearLayout rowLayout,
            TextView tithiText,
            TextView eventsText,
            ConstraintLayout gridLayout,
            LinearLayout cellLayout,
            TextView countText,
            View topDivider,
            View bottomDivider,
            View leftDivider,
            View rightDivider,
            View backgroundView) {

        super(bindingComponent, root, localFieldCount);

        this.dayNumberText = dayNumberText;
        this.dayTitleText = dayTitleText;
        this.dayEventText = dayEventText;
        this.dayIconImage = dayIconImage;
        this.dayBadgeImage = dayBadgeImage;
        this.tithiText = tithiText;
        this.eventsText = eventsText;
        this.cellLayout = cellLayout;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.backgroundView = backgroundView;
    }

    public abstract void setDateId(@Nullable Long DateId);

    public abstract void setCalendarDay(@Nullable CalendarDayEntity CalendarDay);

    /**
     * Uses the default binding component, so callers need not pass one.
     */
    @NonNull
    public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // The cast holds only while calender_grid_item_layout maps to this binding class; if it
        // does not, a ClassCastException follows.
        return (CalendarGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calender_grid_item_layout, root, attachToRoot, bindingComponent);
    }
}
