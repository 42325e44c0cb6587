/*
 * Abstract binding for a dashboard layout. It stores ten of the sixteen views it receives, under
 * field names that mostly differ from the argument names, and holds a DashboardListener that the
 * subclass sets and getViewModel returns.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.ui.dashboard.DashboardListener;

public abstract class DashboardBinding extends ViewDataBinding {

    public final View headerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView placeText;
    public final RelativeLayout cardLayout;
    public final TextView sunText;
    public final LinearLayout contentLayout;
    public final TextView moonText;
    public final TextView dateText;
    protected DashboardListener viewModel;

    /**
     * The titleText field takes clpmslpi, not the titleText argument; that argument is dropped,
     * along with icon, firstLabel, secondLabel, topLayout and bottomLayout. timeText takes close,
     * subtitleText takes dob, sunText takes sunMoon and moonText takes txtKundliLabel.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, View appBar, TextView titleText, TextView close, TextView clpmslpi, ImageView icon, LinearLayout content, TextView firstLabel, TextView secondLabel, TextView date, TextView dob, LinearLayout topLayout, LinearLayout bottomLayout, TextView place, RelativeLayout rlrmlc, TextView sunMoon, TextView txtKundliLabel) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = appBar;
        this.titleText = clpmslpi;
        this.subtitleText = dob;
        this.timeText = close;
        this.placeText = place;
        this.cardLayout = rlrmlc;
        this.sunText = sunMoon;
        this.contentLayout = content;
        this.moonText = txtKundliLabel;
        this.dateText = date;
    }

    public abstract void setViewModel(DashboardListener ViewModel);

    public DashboardListener getViewModel() {
        return viewModel;
    }
}
