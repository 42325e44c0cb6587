package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.ui.dashboard.DashboardListener;

/**
 * Dashboard views plus a DashboardListener that the generated subclass stores.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    public final View appBar;
    public final TextView close;
    public final TextView clpmslpi;
    public final LinearLayout content;
    public final TextView date;
    public final TextView dob;
    public final TextView place;
    public final RelativeLayout rlrmlc;
    public final TextView sunMoon;
    public final TextView txtKundliLabel;
    protected DashboardListener mViewModel;

    /**
     * Arguments are positional; titleText, icon, firstLabel, secondLabel, topLayout and
     * bottomLayout are accepted but not stored, so they cannot be reached through this class.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, View appBar, TextView titleText, TextView close, TextView clpmslpi, ImageView icon, LinearLayout content, TextView firstLabel, TextView secondLabel, TextView date, TextView dob, LinearLayout topLayout, LinearLayout bottomLayout, TextView place, RelativeLayout rlrmlc, TextView sunMoon, TextView txtKundliLabel) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.close = close;
        this.clpmslpi = clpmslpi;
        this.content = content;
        this.date = date;
        this.dob = dob;
        this.place = place;
        this.rlrmlc = rlrmlc;
        this.sunMoon = sunMoon;
        this.txtKundliLabel = txtKundliLabel;
    }

    public abstract void setViewModel(DashboardListener ViewModel);
}
