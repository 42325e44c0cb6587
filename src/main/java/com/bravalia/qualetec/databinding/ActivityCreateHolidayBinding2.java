package com.bravalia.qualetec.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCreateHolidayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        this.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.title follows what the user types.
                HolidayViewModel owner = mViewModel;
                if (owner != null && owner.getTitle() != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getTitle().getValue())) {
                        owner.getTitle().setValue(text);
                    }
                }
            }
        });
        this.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.description follows what the user types.
                HolidayViewModel owner = mViewModel;
                if (owner != null && owner.getDescription() != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getDescription().getValue())) {
                        owner.getDescription().setValue(text);
                    }
                }
            }
        });
        this.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // viewModel.reminderEnabled follows the switch.
                HolidayViewModel owner = mViewModel;
                if (owner != null && owner.getReminderEnabled() != null
                        && !Boolean.valueOf(isChecked).equals(owner.getReminderEnabled().getValue())) {
                    owner.getReminderEnabled().setValue(isChecked);
                }
            }
        });
        this.etReminderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HolidayViewModel owner = mViewModel;
                if (owner != null) {
                    owner.startReminderPicker();
                }
            }
        });
        this.etReminderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HolidayViewModel owner = mViewModel;
                if (owner != null) {
                    owner.startDatePicker();
                }
            }
        });
        this.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnViewClickListener owner = mListener;
                if (owner != null) {
                    owner.onClick(view);
                }
            }
        });
        this.btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnViewClickListener owner = mListener;
                if (owner != null) {
                    owner.onClick(view);
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        HolidayViewModel viewModel0 = mViewModel;
        LiveData<?> live0 = viewModel0 != null ? viewModel0.getTitle() : null;
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        HolidayViewModel viewModel1 = mViewModel;
        LiveData<?> live1 = viewModel1 != null ? viewModel1.getValidationError() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        HolidayViewModel viewModel2 = mViewModel;
        LiveData<?> live2 = viewModel2 != null ? viewModel2.getDescription() : null;
        updateLiveDataRegistration(2, live2);
        Object value2 = live2 != null ? live2.getValue() : null;
        HolidayViewModel viewModel3 = mViewModel;
        LiveData<?> live3 = viewModel3 != null ? viewModel3.getEventTitle() : null;
        updateLiveDataRegistration(3, live3);
        Object value3 = live3 != null ? live3.getValue() : null;
        HolidayViewModel viewModel4 = mViewModel;
        LiveData<?> live4 = viewModel4 != null ? viewModel4.getHolidayDate() : null;
        updateLiveDataRegistration(4, live4);
        Object value4 = live4 != null ? live4.getValue() : null;
        HolidayViewModel viewModel5 = mViewModel;
        LiveData<?> live5 = viewModel5 != null ? viewModel5.getReminderEnabled() : null;
        updateLiveDataRegistration(5, live5);
        Object value5 = live5 != null ? live5.getValue() : null;
        HolidayViewModel viewModel6 = mViewModel;
        LiveData<?> live6 = viewModel6 != null ? viewModel6.getReminderDate() : null;
        updateLiveDataRegistration(6, live6);
        Object value6 = live6 != null ? live6.getValue() : null;
        HolidayViewModel viewModel7 = mViewModel;
        LiveData<?> live7 = viewModel7 != null ? viewModel7.getEventNote() : null;
        updateLiveDataRegistration(7, live7);
        Object value7 = live7 != null ? live7.getValue() : null;
        HolidayViewModel viewModel8 = mViewModel;
        LiveData<?> live8 = viewModel8 != null ? viewModel8.getReminderTime() : null;
        updateLiveDataRegistration(8, live8);
        Object value8 = live8 != null ? live8.getValue() : null;
        HolidayViewModel viewModel9 = mViewModel;
        LiveData<?> live9 = viewModel9 != null ? viewModel9.getStatusText() : null;
        updateLiveDataRegistration(9, live9);
        Object value9 = live9 != null ? live9.getValue() : null;
        TextViewBindingAdapter.setText(this.etTitle, value0 == null ? null : String.valueOf(value0));
        this.titleLayout.setError(value1 == null ? null : String.valueOf(value1));
        TextViewBindingAdapter.setText(this.etDescription, value2 == null ? null : String.valueOf(value2));
        this.descriptionLayout.setError(value3 == null ? null : String.valueOf(value3));
        TextViewBindingAdapter.setText(this.holidayDateText, value4 == null ? null : String.valueOf(value4));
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
