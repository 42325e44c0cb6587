/*
 * Abstract holder for a row with an icon on each side of a text label. The subclass constructor
 * supplies the three views, which are kept as public final fields for callers to fill directly.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    public final ImageView leftIconView;

    public final ImageView rightIconView;

    public final TextView labelView;

    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView leftIconView, ImageView rightIconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.labelView = labelView;
    }
}
