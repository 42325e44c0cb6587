/*
 * Binds the Kundali dashboard layout and turns clicks on seven of its views into calls on a
 * DashboardListener. The constructor maps 18 views into an array, hands most of them to
 * DashboardBinding, and builds seven PositionClickListener objects, each with this object and its
 * own id. executeBindings attaches those listeners on a full rebind, and onItemClick takes an id
 * and picks the listener method. The listener is read from viewModel at click time, so
 * setViewModel only has to store it, and nothing is re-attached when it changes.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.click.PositionClickListener;
import com.bravalia.qualetec.kundali.ui.dashboard.DashboardListener;
import com.panchang.malayalamcalender.R;

public class KundaliDashboardBinding extends DashboardBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 17 come from view ids; slots 0 to 8 are not listed, so mapBindings finds those
     * views through their layout tags.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.app_bar, 9);
        viewIndexById.put(R.id.profile_add, 10);
        viewIndexById.put(R.id.lbl_select_profile, 11);
        viewIndexById.put(R.id.txt_profile_name, 12);
        viewIndexById.put(R.id.match_making_container, 13);
        viewIndexById.put(R.id.kundali, 14);
        viewIndexById.put(R.id.kundali_text_pdf, 15);
        viewIndexById.put(R.id.kundali_text_description_pdf, 16);
        viewIndexById.put(R.id.btn_buy, 17);
    }

    private final View.OnClickListener deleteClickListener;

    private final View.OnClickListener helpClickListener;

    private final View.OnClickListener profileClickListener;

    private final View.OnClickListener todayClickListener;

    private final View.OnClickListener updateClickListener;

    private final View.OnClickListener shareClickListener;

    private final View.OnClickListener yearlyClickListener;

    private final LinearLayout containerLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 records a new viewModel and bit 2 a full rebind; executeBindings acts only on bit 2.
     */
    private long dirtyFlags;

    public KundaliDashboardBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots, one more than the highest index used, 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, viewIndexById));
    }

    private KundaliDashboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the layout: a slot holding a different view type fails here with a
        // ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[9], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[4], (ImageView) bindings[14], (LinearLayout) bindings[8], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[5], (LinearLayout) bindings[13], (LinearLayout) bindings[10], (TextView) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[12]);
        this.dirtyFlags = -1L;
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.placeText.setTag(null);
        this.cardLayout.setTag(null);
        this.sunText.setTag(null);
        setRootTag(view);
        // Each listener carries a fixed id from 1 to 7, and onItemClick maps 1 to profile, 2 to
        // today, 3 to update, 4 to help, 5 to share, 6 to delete and 7 to yearly, so these numbers
        // must stay in step with that switch.
        this.deleteClickListener = new PositionClickListener(this, 6);
        this.helpClickListener = new PositionClickListener(this, 4);
        this.updateClickListener = new PositionClickListener(this, 3);
        this.profileClickListener = new PositionClickListener(this, 1);
        this.yearlyClickListener = new PositionClickListener(this, 7);
        this.shareClickListener = new PositionClickListener(this, 5);
        this.todayClickListener = new PositionClickListener(this, 2);
        // Overwrites the -1 set above with bit 2, so the first executeBindings attaches all seven
        // listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(DashboardListener dashboardListener) {
        // Stored before the flag is raised, so a rebind started by requestRebind already sees the
        // new listener.
        this.viewModel = dashboardListener;
        synchronized (this) {
            // ORs in bit 1 so that a pending full rebind is kept; for example, flags of 2 become
            // 3.
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the property with this id changed.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    // Dispatches a click to the listener method that belongs to the callback id.
    @Override
    public final void onItemClick(int sourceId, View view) {
        // A null viewModel makes every case return without a call, so clicks before setViewModel
        // are dropped; ids outside 1 to 7 are ignored.
        switch (sourceId) {
            case 1:
                DashboardListener dashboardListener = this.viewModel;
                if ((dashboardListener == null ? 0 : 1) != 0) {
                    dashboardListener.onProfileClicked();
                    return;
                }
                return;
            case 2:
                DashboardListener dashboardListener2 = this.viewModel;
                if ((dashboardListener2 == null ? 0 : 1) != 0) {
                    dashboardListener2.onTodayClicked();
                    return;
                }
                return;
            case 3:
                DashboardListener dashboardListener3 = this.viewModel;
                if ((dashboardListener3 == null ? 0 : 1) != 0) {
                    dashboardListener3.onUpdateClicked();
                    return;
                }
                return;
            case 4:
                DashboardListener dashboardListener4 = this.viewModel;
                if ((dashboardListener4 == null ? 0 : 1) != 0) {
                    dashboardListener4.onHelpClicked();
                    return;
                }
                return;
            case 5:
                DashboardListener dashboardListener5 = this.viewModel;
                if ((dashboardListener5 == null ? 0 : 1) != 0) {
                    dashboardListener5.onShareClicked();
                    return;
                }
                return;
            case 6:
                DashboardListener dashboardListener6 = this.viewModel;
                if ((dashboardListener6 == null ? 0 : 1) != 0) {
                    dashboardListener6.onDeleteClicked();
                    return;
                }
                return;
            case 7:
                DashboardListener dashboardListener7 = this.viewModel;
                if ((dashboardListener7 == null ? 0 : 1) != 0) {
                    dashboardListener7.onYearlyClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending bit 1 is dropped; nothing is lost, because
            // executeBindings tests only bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // the pass sets its bit again, and the next pass picks it up.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind.
        if ((flags & 2) != 0) {
            // With flags of 1, as after a later setViewModel, this block is skipped and the
            // attached listeners use the new viewModel when clicked. The pairing is titleText to
            // share, subtitleText to update, contentLayout to yearly, timeText to help, placeText
            // to delete, cardLayout to profile and sunText to today.
            this.titleText.setOnClickListener(this.shareClickListener);
            this.subtitleText.setOnClickListener(this.updateClickListener);
            this.contentLayout.setOnClickListener(this.yearlyClickListener);
            this.timeText.setOnClickListener(this.helpClickListener);
            this.placeText.setOnClickListener(this.deleteClickListener);
            this.cardLayout.setOnClickListener(this.profileClickListener);
            this.sunText.setOnClickListener(this.todayClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so viewModel can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }
}
