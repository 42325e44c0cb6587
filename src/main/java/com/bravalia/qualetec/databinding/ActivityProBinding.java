/*
 * Abstract base for the pro purchase screen binding. It keeps the back icon, restore text and
 * purchase text, plus the click handler a subclass wires to them. The static inflate methods
 * create the binding for activity_pro.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Pro purchase screen: back, restore and purchase all report to one click handler.
 */
public abstract class ActivityProBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvRestore;
    public final TextView tvPurchase;

    /**
     * Null until setClickHandler is called. With null, ActivityProBinding2 clears the three views'
     * listeners on its next pass.
     */
    @Nullable
    protected OnViewClickListener mClickHandler;

    protected ActivityProBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView ivBack, TextView tvRestore, TextView tvPurchase) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvRestore = tvRestore;
        this.tvPurchase = tvPurchase;
    }

    /**
     * Implementations must store the handler in mClickHandler, the field getClickHandler returns.
     */
    public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

    @Nullable
    public OnViewClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ActivityProBinding inflate(LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToParent false mean the root's layout params are not resolved
        // against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro, null, false, component);
    }
}
