package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two plain text views with no bound variables.
 */
public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;


    /**
     * Both arguments are TextViews, so swapping them compiles and exchanges the fields.
     */
    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }}
