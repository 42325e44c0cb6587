/*
 * Binds a screen that shows a SandeshasticurrentDetails value. It exposes a root layout and a
 * loader layout, and inflates R.layout.fragment_sadhesati_current_status. inflate without a
 * component uses the default one. setCurrentStatus is left to a subclass, and getCurrentStatus
 * returns the protected field.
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

import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails;
import com.panchang.malayalamcalender.R;

public abstract class SadhesatiStatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loader;
    public final LinearLayout rootLayout;

    protected SandeshasticurrentDetails currentStatus;


    protected SadhesatiStatusBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, LinearLayout loader) {
        super(bindingComponent, root, localFieldCount);
        this.loader = loader;
        this.rootLayout = rootLayout;
    }

    public static SadhesatiStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SadhesatiStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // SadhesatiStatusBinding.
        return (SadhesatiStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sadhesati_current_status, root, attachToRoot, component);
    }

    public abstract void setCurrentStatus(SandeshasticurrentDetails CurrentStatus);


    @Nullable
    public SandeshasticurrentDetails getCurrentStatus() {
        return currentStatus;
    }
}
