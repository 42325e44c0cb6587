/*
 * Abstract holder for a header row's icon view and its title and subtitle text views. A subclass
 * constructor passes them in with the local field count, and they are kept as public final fields
 * that callers can set directly.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView headerTitleView;

    public final TextView headerSubtitleView;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconView, TextView headerTitleView, TextView headerSubtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headerTitleView = headerTitleView;
        this.headerSubtitleView = headerSubtitleView;
    }
}
