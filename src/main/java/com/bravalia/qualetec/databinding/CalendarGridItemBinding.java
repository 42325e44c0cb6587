/*
 * Describes the views of one calendar grid cell and the two values bound into it, and creates
 * instances by inflating a fixed cell layout. Callers inflate through the static methods, which
 * return whatever concrete subclass the data binding library has registered for that layout. They
 * then push a date id and a CalendarDayEntity through the abstract setters, and the subclass
 * decides how those values reach the views. The public final fields give direct access to the
 * cell's text, icon and marker views for code that updates them by hand.
 */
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
 * Binding for one calendar grid cell. dateId and calendarDay are the bound inputs, set only
 * through the abstract setters.
 */
public abstract class CalendarGridItemBinding extends ViewDataBinding {

    protected Long dateId;
    protected CalendarDayEntity calendarDay;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLunarMonth;

    @NonNull
    public final TextView tvTithi;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivTithiIcon;

    @NonNull
    public final TextView tvNakshatra;

    @NonNull
    public final TextView tvFasting;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final TextView tvHoliday;

    @NonNull
    public final View checkListView;

    @NonNull
    public final View eventView;

    @NonNull
    public final View calendarEventView;

    @NonNull
    public final View holidayView;

    @NonNull
    public final View notesView;

    @NonNull
    public final ConstraintLayout gridItemLayout;

    /**
     * Receives the cell's views in a fixed positional order and stores most of them in the public
     * fields. Parameter names and field names differ, for example dayNumberText becomes tvDate and
     * countText becomes tvHoliday. Renaming a parameter changes nothing, but reordering the
     * arguments silently wires the wrong view, because many of them share the type TextView or
     * View.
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

        // The superclass gets the root and the count of observed local fields before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);

        this.tvDate = dayNumberText;
        this.tvLunarMonth = dayTitleText;
        this.tvTithi = dayEventText;
        this.ivEmoji = dayIconImage;
        this.ivTithiIcon = dayBadgeImage;
        this.tvNakshatra = tithiText;
        this.tvFasting = eventsText;
        this.mainView = cellLayout;
        this.tvHoliday = countText;
        this.checkListView = topDivider;
        this.eventView = bottomDivider;
        this.calendarEventView = leftDivider;
        this.holidayView = rightDivider;
        this.notesView = backgroundView;
        this.gridItemLayout = gridLayout;
    }

    public abstract void setDateId(@Nullable Long DateId);

    public abstract void setCalendarDay(@Nullable CalendarDayEntity CalendarDay);

    /**
     * Convenience overload that uses the default binding component from DataBindingUtil, so
     * callers need not supply one.
     */
    @NonNull
    public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the grid-cell layout and casts the result to this type. The cast holds only while
     * that layout is a data binding layout for this class; otherwise it throws ClassCastException
     * at runtime.
     */
    @NonNull
    @Deprecated
    public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        return (CalendarGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calender_grid_item_layout, root, attachToRoot, bindingComponent);
    }
}
