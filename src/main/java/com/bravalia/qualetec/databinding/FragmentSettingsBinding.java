/*
 * Abstract base for the settings screen binding. It holds seven row layouts (calendar, holiday,
 * festival, shubhmuhurth, kundali, article and TV) and three icon image views as public final
 * fields. It also keeps a protected OnViewClickListener that concrete subclasses store through
 * setClickCallback.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public final ImageView calendarIcon;

    public final LinearLayout calendarLayout;

    public final LinearLayout holidayLayout;

    public final ImageView holidayIcon;

    public final LinearLayout festivalLayout;

    public final LinearLayout shubhmuhurthLayout;

    public final LinearLayout kundaliLayout;

    public final ImageView shubhmuhurthIcon;

    public final LinearLayout articleLayout;

    public final LinearLayout tvLayout;

    /**
     * Holds whatever the subclass stored in setClickCallback and is null until then.
     */
    protected OnViewClickListener clickCallback;

    /**
     * Arguments are matched to fields by position, not by parameter name. For example, weekRowOne
     * becomes calendarLayout, prevButtonView becomes holidayIcon and todayIconView becomes
     * shubhmuhurthIcon.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView, LinearLayout weekRowOne, TextView headerText,
                                      LinearLayout weekRowTwo, ImageView prevButtonView, LinearLayout dayCellOne,
                                      TextView calenderDescription, ImageView prevButtonView1, TextView mainTitle,
                                      ImageView nextButtonView, ImageView prevImage, LinearLayout dayCellTwo,
                                      TextView title4, LinearLayout dayCellThree, ImageView todayIconView,
                                      LinearLayout dayCellFour, TextView parent,
                                      ImageView enableLeaveIconView, TextView holidayNameLongView,
                                      LinearLayout dayCellFive, TextView title6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarIcon = imageView;
        this.calendarLayout = weekRowOne;
        this.holidayLayout = weekRowTwo;
        this.holidayIcon = prevButtonView;
        this.festivalLayout = dayCellOne;
        this.shubhmuhurthLayout = dayCellTwo;
        this.kundaliLayout = dayCellThree;
        this.shubhmuhurthIcon = todayIconView;
        this.articleLayout = dayCellFour;
        this.tvLayout = dayCellFive;
    }

    /**
     * Subclasses store the callback and decide which views it is wired to.
     */
    public abstract void setClickCallback(OnViewClickListener clickCallback);


}
