/*
 * Exposes the partner report screen's container layout and loader, plus one bound PartnerDetails
 * value that a subclass wires into the views. The static inflate methods build it from
 * fragment_partner_report and cast the result to this type.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.network.models.response.PartnerDetails;
import com.panchang.malayalamcalender.R;

public abstract class PartnerReportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loader;

    protected PartnerDetails mPartnerDetails;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * containerLayout comes before loader; both are LinearLayouts, so a swapped call compiles but
     * wires each field to the other view.
     */
    protected PartnerReportBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout containerLayout, LinearLayout loader) {
        super(bindingComponent, root, localFieldCount);
        this.loader = loader;
        this.containerLayout = containerLayout;
    }

    public abstract void setPartnerDetails(@Nullable PartnerDetails PartnerDetails);

    /**
     * Convenience overload that uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static PartnerReportBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_partner_report and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static PartnerReportBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        return (PartnerReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_partner_report, root, attachToRoot, bindingComponent);
    }
}
