/*
 * Holds the views of a layout with a check box, two text labels, three containers, two plain views
 * and a ViewPager, so a concrete subclass and callers can reach them without lookups. The
 * constructor passes binding state to ViewDataBinding and stores each view as a final field.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class CheckBoxPagerBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final View divider;
    public final View separator;
    public final LinearLayout containerFirst;
    public final LinearLayout containerSecond;
    public final TextView textFirst;
    public final LinearLayout containerThird;
    public final TextView textSecond;
    public final ViewPager viewPager;


    protected CheckBoxPagerBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox, View divider, View separator, LinearLayout containerFirst, LinearLayout containerSecond
            , TextView textFirst, LinearLayout containerThird
            , TextView textSecond, ViewPager viewPager) {
        // localFieldCount is the number of observable values the subclass registers; it is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
        this.separator = separator;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.textFirst = textFirst;
        this.containerThird = containerThird;
        this.textSecond = textSecond;
        this.viewPager = viewPager;
    }}
