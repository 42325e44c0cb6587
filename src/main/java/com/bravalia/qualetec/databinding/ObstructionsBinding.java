/*
 * Binds a screen that shows a MatchObstraction result. It exposes the screen's root LinearLayout
 * and a loader layout, and inflates R.layout.fragment_obstructions. The three-argument inflate
 * delegates to the four-argument one with the default DataBindingComponent. setObstructions is
 * left to a subclass.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.network.models.response.MatchObstraction;
import com.panchang.malayalamcalender.R;

public abstract class ObstructionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loader;
    public final LinearLayout rootLayout;

    protected MatchObstraction obstructions;


    protected ObstructionsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, LinearLayout loader) {
        super(bindingComponent, root, localFieldCount);
        this.loader = loader;
        this.rootLayout = rootLayout;
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated view is added to root.
     */
    public static ObstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ObstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ObstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_obstructions, root, attachToRoot, component);
    }

    public abstract void setObstructions(MatchObstraction Obstructions);

}
