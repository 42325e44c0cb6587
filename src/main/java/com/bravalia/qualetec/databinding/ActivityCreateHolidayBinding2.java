/*
 * Builds the create-holiday form over the inflated layout and keeps it in step with a
 * HolidayViewModel. The constructor maps the root, the toolbar include and twelve form views, and
 * hands title, description and the switch to FormFields. It also wires the taps, then schedules
 * the first pass. setViewModel, setListener, invalidateAll and any observed change mark
 * mDirtyFlags and ask for a rebind. executeBindings then reads ten view-model values into texts,
 * errors, the switch and the reminder visibility, and ends with the toolbar include.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.holiday.HolidayViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panchang.malayalamcalender.R;

/**
 * Title and description follow the view model both ways; the reminder fields show only while the reminder is on and open the pickers when tapped.
 */
public class ActivityCreateHolidayBinding2 extends ActivityCreateHolidayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots: the root LinearLayout is slot 0 and its layout_toolbar include
        // fills slot 1. sViewsWithIds stays empty, so slots 2 to 13 come from the layout's binding
        // tags, in the order the super constructor takes them.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ActivityCreateHolidayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and the toolbar binding as an
        // Object array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCreateHolidayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed fields, one for each observe slot 0 to 9 in
        // executeBindings. Each cast must match the view type in its slot, or the constructor
        // throws ClassCastException.
        super(bindingComponent, root, 10
            , (LayoutToolbarBinding) bindings[1]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[6]
            , (SwitchCompat) bindings[7]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[10]
            , (TextInputEditText) bindings[11]
            , (Button) bindings[12]
            , (Button) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that let mapBindings find each view are cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        this.etTitle.setTag(null);
        this.descriptionLayout.setTag(null);
        this.etDescription.setTag(null);
        this.holidayDateText.setTag(null);
        this.reminderSwitch.setTag(null);
        this.reminderDateLayout.setTag(null);
        this.etReminderDate.setTag(null);
        this.reminderTimeLayout.setTag(null);
        this.etReminderTime.setTag(null);
        this.btCancle.setTag(null);
        this.btSave.setTag(null);
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // go through this one.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        FormFields.follow(this.etTitle, () -> mViewModel, HolidayViewModel::getTitle);
        FormFields.follow(this.etDescription, () -> mViewModel, HolidayViewModel::getDescription);
        FormFields.follow(this.reminderSwitch, () -> mViewModel, HolidayViewModel::getReminderEnabled);
        // The handlers read mViewModel or mListener at tap time and do nothing while it is null,
        // so taps before the setters run are ignored and a later setter needs no rewiring.
        this.etReminderDate.setOnClickListener(v -> { if (mViewModel != null) mViewModel.startReminderPicker(); });
        this.etReminderTime.setOnClickListener(v -> { if (mViewModel != null) mViewModel.startDatePicker(); });
        this.btSave.setOnClickListener(v -> { if (mListener != null) mListener.onClick(v); });
        this.btCancle.setOnClickListener(v -> { if (mListener != null) mListener.onClick(v); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping earlier bits. executeBindings does not look at
            // which bits are set, so only being non-zero matters.
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HolidayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnViewClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Returning true tells the library a rebind is needed. The same 0x4 bit is set
            // whichever of the ten slots changed.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before anything is read, so a change that arrives during the pass
            // sets them again and another pass follows.
            mDirtyFlags = 0;
        }
        HolidayViewModel viewModel = mViewModel;
        // Each getter's result goes through observe in its own slot, matching the ten observed
        // fields given to super. With no view model, null is passed in.
        Object value0 = observe(0, viewModel == null ? null : viewModel.getTitle());
        Object value1 = observe(1, viewModel == null ? null : viewModel.getValidationError());
        Object value2 = observe(2, viewModel == null ? null : viewModel.getDescription());
        Object value3 = observe(3, viewModel == null ? null : viewModel.getEventTitle());
        Object value4 = observe(4, viewModel == null ? null : viewModel.getHolidayDate());
        Object value5 = observe(5, viewModel == null ? null : viewModel.getReminderEnabled());
        Object value6 = observe(6, viewModel == null ? null : viewModel.getReminderDate());
        Object value7 = observe(7, viewModel == null ? null : viewModel.getEventNote());
        Object value8 = observe(8, viewModel == null ? null : viewModel.getReminderTime());
        Object value9 = observe(9, viewModel == null ? null : viewModel.getStatusText());
        TextViewBindingAdapter.setText(this.etTitle, value0 == null ? null : String.valueOf(value0));
        this.titleLayout.setError(value1 == null ? null : String.valueOf(value1));
        TextViewBindingAdapter.setText(this.etDescription, value2 == null ? null : String.valueOf(value2));
        this.descriptionLayout.setError(value3 == null ? null : String.valueOf(value3));
        TextViewBindingAdapter.setText(this.holidayDateText, value4 == null ? null : String.valueOf(value4));
        // Boolean.TRUE.equals treats null or any non-Boolean as off, which also hides both
        // reminder layouts below. The switch is set only when its current state differs.
        if (this.reminderSwitch.isChecked() != Boolean.TRUE.equals(value5)) {
            this.reminderSwitch.setChecked(Boolean.TRUE.equals(value5));
        }
        this.reminderDateLayout.setVisibility(Boolean.TRUE.equals(value5) ? View.VISIBLE : View.GONE);
        this.reminderTimeLayout.setVisibility(Boolean.TRUE.equals(value5) ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.etReminderDate, value6 == null ? null : String.valueOf(value6));
        this.reminderDateLayout.setError(value7 == null ? null : String.valueOf(value7));
        TextViewBindingAdapter.setText(this.etReminderTime, value8 == null ? null : String.valueOf(value8));
        this.reminderTimeLayout.setError(value9 == null ? null : String.valueOf(value9));
        executeBindingsOn(includeToolbar);
    }
}
