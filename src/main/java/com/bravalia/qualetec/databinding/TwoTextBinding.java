/*
 * Holds a title and a detail TextView; the constructor receives them as textFirst and textSecond
 * and stores them as tvTitle and tvDetail.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvDetail;


    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = textFirst;
        this.tvDetail = textSecond;
    }}
