/*
 * Gives typed access to a collapsing-header screen with a backdrop image, an icon, tabs, a list
 * and a progress bar, and inflates that screen's layout. Both inflate methods end in
 * inflateInternal with R.layout.fragment_mantra. The three-argument form supplies the default
 * DataBindingComponent. The constructor keeps nine views as final fields.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.panchang.malayalamcalender.R;

public abstract class MantraBinding extends ViewDataBinding {
    public final ImageView backdropImage;
    public final ImageView iconView;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final View divider;
    public final TabLayout tabLayout;
    public final TextView textFirst;
    public final TextView textSecond;


    protected MantraBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ImageView backdropImage
            , ImageView iconView, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView
            , ProgressBar progressBar, View divider, TabLayout tabLayout
            , TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.backdropImage = backdropImage;
        this.iconView = iconView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated view is added to root; otherwise
     * root only supplies layout parameters.
     */
    public static MantraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Callers with a custom binding component use this form. The cast throws ClassCastException if
     * the binding created for fragment_mantra is not a MantraBinding.
     */
    @Deprecated
    public static MantraBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MantraBinding)inflateInternal(inflater, R.layout.fragment_mantra, root, attachToRoot, bindingComponent);
    }

}
