/*
 * Abstract binding for the grid popup item: an image view, title and subtitle text views, and a
 * CommonEntity item that subclasses bind through setItem. The static inflate methods build it from
 * R.layout.item_entity_grid_popup. The three-argument form uses the app-wide default
 * DataBindingComponent.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.network.model.CommonEntity;
import com.panchang.malayalamcalender.R;

public abstract class ItemEntityGridPopupBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    protected CommonEntity item;

    protected ItemEntityGridPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(CommonEntity item);

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set a default
     * component.
     */
    public static ItemEntityGridPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEntityGridPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return inflateInternal(inflater, R.layout.item_entity_grid_popup, root, attachToRoot, component);
    }
}
