/*
 * Exposes the views of a settings layout: an icon, two Switch toggles, a title and eight text
 * views, all stored from the constructor as final fields. It declares no variables, so whatever
 * these views show is set by the code that holds the binding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final Switch switchFirst;
    public final Switch switchSecond;
    public final TextView titleView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;


    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, Switch switchFirst, Switch switchSecond, TextView titleView
            , TextView textView1, TextView textView2, TextView textView3, TextView textView4
            , TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // localFieldCount passes through to ViewDataBinding; each view argument goes to the field
        // of the same name.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.titleView = titleView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }}
