/*
 * Holds typed references to the views of a calendar options screen, including header and date
 * texts, a radio group, an icon, a button row and a progress bar, so callers reach them without
 * lookups by id. A concrete subclass builds it by passing the views in constructor order. That
 * subclass also implements setClickHandler, and it shares the protected mClickHandler with this
 * class.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class CalendarOptionsBinding extends ViewDataBinding {
    /**
     * Protected so the subclass that implements setClickHandler can store and use the listener.
     */
    protected OnViewClickListener mClickHandler;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView weekdayText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView valueText;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding first, as Java
     * requires, then copies the view arguments into the fields. The fields are final, so the
     * references are fixed once construction ends. Several arguments share the TextView type, so a
     * subclass that swaps two of them still compiles but binds the wrong view.
     */
    protected CalendarOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView headerText, RelativeLayout mainFrame, LinearLayout buttonLayout
            , TextView subtitleText, TextView footerText, RadioGroup optionGroup
            , TextView dateText, TextView weekdayText, TextView monthText
            , RadioButton compactButton, ImageView iconImage, LinearLayout buttonRow
            , LinearLayout detailsLayout, LinearLayout formLayout
            , RadioButton spaciousButton, ProgressBar loadingBar, TextView titleText
            , TextView secondaryText, TextView summaryText, TextView valueText
            , TextView upperText, TextView mediumText, TextView bodyText
            , TextView smallText, TextView labelText, TextView footnoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.optionGroup = optionGroup;
        this.dateText = dateText;
        this.weekdayText = weekdayText;
        this.monthText = monthText;
        this.iconImage = iconImage;
        this.buttonLayout = buttonRow;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
    }

    public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

}
