/*
 * Binds a profile entry form and sends clicks on eight of its views to a single
 * OnViewClickListener. The constructor maps 28 views, passes them to FormBinding, clears the tags
 * on the views it wires up, and builds eight PositionClickListener objects with ids 1 to 8.
 * executeBindings attaches them on a full rebind, and onItemClick forwards the clicked view to
 * viewModel.onClick, so the listener tells views apart by the view itself, not by the id. The
 * listener is read at click time, so a later setViewModel takes effect without re-attaching
 * anything.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;

public class ProfileFormBinding extends FormBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 27 come from ids; slots 0 to 9 are not listed, so mapBindings locates them
     * through the layout's tags.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(com.panchang.malayalamcalender.R.id.app_bar, 10);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.tv_AppBar_Header, 11);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.gender_group, 12);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.male, 13);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.female, 14);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_name_label, 15);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_name, 16);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_birth_day, 17);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.birth_time_layout, 18);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_birth_time, 19);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.lyt_place, 20);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_place, 21);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.lyt_language, 22);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_language, 23);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.txt_chartStyle, 24);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.spinner, 25);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.progress, 26);
        viewIndexById.put(com.panchang.malayalamcalender.R.id.ly_discountbanner, 27);
    }

    private final View.OnClickListener clickListenerEight;

    private final View.OnClickListener clickListenerFive;

    private final View.OnClickListener clickListenerFour;

    private final View.OnClickListener clickListenerOne;

    private final View.OnClickListener clickListenerSeven;

    private final View.OnClickListener clickListenerSix;

    private final View.OnClickListener clickListenerThree;

    private final View.OnClickListener clickListenerTwo;

    /**
     * Bit 1 marks a new viewModel and bit 2 a full rebind; only bit 2 makes executeBindings touch
     * views.
     */
    private long dirtyFlags;

    private final LinearLayout innerLayout;
    /**
     * Both come from tag-found slots: rootLayout from slot 0 and innerLayout from slot 9.
     */
    private final LinearLayout rootLayout;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View view) {
        // 28 slots, from 0 to 27, the highest index in the table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, viewIndexById));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the layout; for example, slot 25 must be a Spinner and slot 16 an
        // EditText, or a ClassCastException is thrown here.
        super(bindingComponent, view, 0, (TextView) bindings[8], (RelativeLayout) bindings[10], (LinearLayout) bindings[18], (TextView) bindings[6], (TextView) bindings[7], (Spinner) bindings[25], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (RadioButton) bindings[14], (RadioGroup) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[27], (LinearLayout) bindings[22], (LinearLayout) bindings[20], (RadioButton) bindings[13], (ProgressBar) bindings[26], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[24], (TextView) bindings[23], (EditText) bindings[16], (TextView) bindings[15], (TextView) bindings[21]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views, ten in all counting
        // rootLayout and innerLayout.
        this.editBirthPlace.setTag(null);
        this.editDate.setTag(null);
        this.timePicker.setTag(null);
        this.btnSubmit.setTag(null);
        this.editLanguage.setTag(null);
        this.hintText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[9];
        this.innerLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(view);
        // Every id ends in the same onClick call, so the ids only need to stay within 1 to 8; an
        // id outside that range would be ignored by onItemClick.
        this.clickListenerSeven = new PositionClickListener(this, 7);
        this.clickListenerFive = new PositionClickListener(this, 5);
        this.clickListenerThree = new PositionClickListener(this, 3);
        this.clickListenerOne = new PositionClickListener(this, 1);
        this.clickListenerEight = new PositionClickListener(this, 8);
        this.clickListenerSix = new PositionClickListener(this, 6);
        this.clickListenerFour = new PositionClickListener(this, 4);
        this.clickListenerTwo = new PositionClickListener(this, 2);
        // Replaces the -1 above with bit 2, so the first pass attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(OnViewClickListener dashboardListener) {
        // Stored before the flag is raised, so the rebind already sees the new listener.
        this.viewModel = dashboardListener;
        synchronized (this) {
            // ORs in bit 1 and keeps a pending full rebind; flags of 2 become 3.
            this.dirtyFlags |= 1;
        }
        // Notifies observers that the property with this id changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    // Every callback id is forwarded to the same view click listener.
    @Override
    public final void onItemClick(int sourceId, View view) {
        OnViewClickListener onViewClickListener;
        // Each case only checks viewModel for null; a null listener or an id outside 1 to 8
        // returns without a call.
        switch (sourceId) {
            case 1:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 2:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 3:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 4:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 5:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 6:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 7:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            case 8:
                onViewClickListener = this.viewModel;
                if ((onViewClickListener == null ? 0 : 1) != 0) {
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        // The clicked view is passed as it is, so this argument is the only thing that tells the
        // listener which field was clicked.
        onViewClickListener.onClick(view);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment also clears bit 1, which executeBindings never reads.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any setter or invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so viewModel is set only through setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // the pass marks the binding again for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind.
        if ((flags & 2) != 0) {
            // For example, after setViewModel on a binding with no pending work, the flags are 1,
            // so this block is skipped and the already attached listeners reach the new listener
            // on the next click.
            this.editBirthPlace.setOnClickListener(this.clickListenerEight);
            this.editDate.setOnClickListener(this.clickListenerSix);
            this.timePicker.setOnClickListener(this.clickListenerSeven);
            this.btnSubmit.setOnClickListener(this.clickListenerFour);
            this.editLanguage.setOnClickListener(this.clickListenerTwo);
            this.hintText.setOnClickListener(this.clickListenerFive);
            this.iconImage.setOnClickListener(this.clickListenerOne);
            this.errorText.setOnClickListener(this.clickListenerThree);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }
}
