/*
 * Base binding for one day's panchang page: the date, weekday and today texts, the panchang icon,
 * the native ad container and a nested LayoutAdBinding. Subclasses implement the setters and write
 * mPanchang and mClickListener, and getPanchang returns the stored day.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.panchang.PanchangBeen;

/**
 * Binding of fragment_panchangam: one day's panchang with its date bar, the cards that open the
 * sub screens, and the ad places.
 */
public abstract class PanchangBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvToday;
    @NonNull
    public final ImageView ivPanchangIcon;
    @NonNull
    public final LinearLayout nativeAdContainer;
    /**
     * A nested binding, so the ad layout's own views are reached through it.
     */
    @NonNull
    public final LayoutAdBinding layoutAd;

    /**
     * Written by the subclass's setPanchang. It holds null until a day is set.
     */
    protected PanchangBeen mPanchang;
    protected OnViewClickListener mClickListener;

    protected PanchangBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDate, TextView tvDay,
                              TextView tvToday, ImageView ivPanchangIcon, LinearLayout nativeAdContainer,
                              LayoutAdBinding layoutAd) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvToday = tvToday;
        this.ivPanchangIcon = ivPanchangIcon;
        this.nativeAdContainer = nativeAdContainer;
        this.layoutAd = layoutAd;
    }

    /**
     * Implemented by the subclass, which is expected to store the value and schedule a rebind.
     */
    public abstract void setPanchang(@Nullable PanchangBeen panchang);

    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @Nullable
    public PanchangBeen getPanchang() {
        return mPanchang;
    }
}
