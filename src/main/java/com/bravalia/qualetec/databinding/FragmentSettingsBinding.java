package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Stores only ten of the views the constructor receives.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public final ImageView prevButtonView;

    public final LinearLayout weekRowOne;

    public final LinearLayout weekRowTwo;

    public final ImageView nextButtonView;

    public final LinearLayout dayCellOne;

    public final LinearLayout dayCellTwo;

    public final LinearLayout dayCellThree;

    public final ImageView todayIconView;

    public final LinearLayout dayCellFour;

    public final LinearLayout dayCellFive;

    protected OnViewClickListener clickCallback;

    /**
     * The text views and the other image views passed in are accepted but not kept, so they are
     * reachable only through the root view.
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
        this.prevButtonView = imageView;
        this.weekRowOne = weekRowOne;
        this.weekRowTwo = weekRowTwo;
        this.nextButtonView = prevButtonView;
        this.dayCellOne = dayCellOne;
        this.dayCellTwo = dayCellTwo;
        this.dayCellThree = dayCellThree;
        this.todayIconView = todayIconView;
        this.dayCellFour = dayCellFour;
        this.dayCellFive = dayCellFive;
    }

    /**
     * The concrete subclass stores the callback and handles rebinding.
     */
    public abstract void setClickCallback(OnViewClickListener clickCallback);


}
