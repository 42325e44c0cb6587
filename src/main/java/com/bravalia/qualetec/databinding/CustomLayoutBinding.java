/*
 * Gives typed access to a CustomRelativeLayout, a divider view and the PanchangDetailBinding2 of
 * an included layout. A subclass supplies them through the constructor, which stores the argument
 * named layoutHeader in contentBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.calendar.CustomRelativeLayout;

public abstract class CustomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CustomRelativeLayout customLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final PanchangDetailBinding2 contentBinding;

    protected CustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomRelativeLayout customLayout, View dividerView, PanchangDetailBinding2 layoutHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customLayout = customLayout;
        this.dividerView = dividerView;
        this.contentBinding = layoutHeader;
    }

}
