package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The place row of the events tab; tapping it opens the place picker.
 */
public abstract class IncludedFourthBinding extends ViewDataBinding {

    public final LinearLayout lyLocation;
    public final TextView tvLocation;

    protected IncludedFourthBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout lyLocation, TextView tvLocation) {
        super(bindingComponent, root, localFieldCount);
        this.lyLocation = lyLocation;
        this.tvLocation = tvLocation;
    }
}
