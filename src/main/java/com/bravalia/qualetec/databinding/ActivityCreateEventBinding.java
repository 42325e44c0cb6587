package com.bravalia.qualetec.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.events.EventFormViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panchang.malayalamcalender.R;

/**
 * Binds activity_create_event: title, description and location follow the view model both ways, the all-day and
 * reminder toggles too; the date and time fields show the chosen values and open the pickers when tapped; each field
 * shows its error; the loader shows while the form is being saved.
 */
public class ActivityCreateEventBinding extends EventsDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar", "layout_progress_bar"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar, R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout7, 3);
        sViewsWithIds.put(R.id.edit_text7, 4);
        sViewsWithIds.put(R.id.input_layout2, 5);
        sViewsWithIds.put(R.id.edit_text2, 6);
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.input_layout3, 8);
        sViewsWithIds.put(R.id.edit_text3, 9);
        sViewsWithIds.put(R.id.input_layout4, 10);
        sViewsWithIds.put(R.id.edit_text4, 11);
        sViewsWithIds.put(R.id.input_layout8, 12);
        sViewsWithIds.put(R.id.edit_text8, 13);
        sViewsWithIds.put(R.id.input_layout9, 14);
        sViewsWithIds.put(R.id.edit_text9, 15);
        sViewsWithIds.put(R.id.input_layout5, 16);
        sViewsWithIds.put(R.id.edit_text5, 17);
        sViewsWithIds.put(R.id.switch_toggle, 18);
        sViewsWithIds.put(R.id.input_layout1, 19);
        sViewsWithIds.put(R.id.edit_text1, 20);
        sViewsWithIds.put(R.id.input_layout6, 21);
        sViewsWithIds.put(R.id.edit_text6, 22);
        sViewsWithIds.put(R.id.card_view, 23);
        sViewsWithIds.put(R.id.button_main, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.bt_cancle, 26);
        sViewsWithIds.put(R.id.bt_save, 27);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ActivityCreateEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityCreateEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (Button) bindings[26]
            , (Button) bindings[27]
            , (MaterialButton) bindings[24]
            , (MaterialCardView) bindings[23]
            , (MaterialCheckBox) bindings[7]
            , (TextInputEditText) bindings[20]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[17]
            , (TextInputEditText) bindings[22]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[15]
            , null
            , null
            , null
            , (LayoutProgressBarBinding) bindings[2]
            , (SwitchCompat) bindings[18]
            , (RecyclerView) bindings[25]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[14]
            , (LayoutToolbarBinding) bindings[1]
            , null
            , null
            , null
            , null
            , null
            , null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedLoader);
        setRootTag(root);
        this.editText7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.title follows what the user types.
                EventFormViewModel owner = viewModel;
                if (owner != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getTitle().getValue())) {
                        owner.getTitle().setValue(text);
                    }
                }
            }
        });
        this.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.description follows what the user types.
                EventFormViewModel owner = viewModel;
                if (owner != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getDescription().getValue())) {
                        owner.getDescription().setValue(text);
                    }
                }
            }
        });
        this.editText5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.location follows what the user types.
                EventFormViewModel owner = viewModel;
                if (owner != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getLocation().getValue())) {
                        owner.getLocation().setValue(text);
                    }
                }
            }
        });
        this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                EventFormViewModel owner = viewModel;
                if (owner != null && !Boolean.valueOf(isChecked).equals(owner.getAllDayEnabled().getValue())) {
                    owner.getAllDayEnabled().setValue(isChecked);
                }
            }
        });
        this.switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                EventFormViewModel owner = viewModel;
                if (owner != null && !Boolean.valueOf(isChecked).equals(owner.getReminderEnabled().getValue())) {
                    owner.getReminderEnabled().setValue(isChecked);
                }
            }
        });
        // Date fields open the date picker (reminder options 1-3), time fields the time picker (repeat options 4-6).
        this.editText1.setOnClickListener(v -> { if (viewModel != null) viewModel.selectReminderOption(viewModel.getReminderOption1Id()); });
        this.editText3.setOnClickListener(v -> { if (viewModel != null) viewModel.selectReminderOption(viewModel.getReminderOption2Id()); });
        this.editText8.setOnClickListener(v -> { if (viewModel != null) viewModel.selectReminderOption(viewModel.getReminderOption3Id()); });
        this.editText6.setOnClickListener(v -> { if (viewModel != null) viewModel.selectRepeatOption(viewModel.getRepeatOption1Id()); });
        this.editText4.setOnClickListener(v -> { if (viewModel != null) viewModel.selectRepeatOption(viewModel.getRepeatOption2Id()); });
        this.editText9.setOnClickListener(v -> { if (viewModel != null) viewModel.selectRepeatOption(viewModel.getRepeatOption3Id()); });
        this.buttonMain.setOnClickListener(v -> { if (viewModel != null) viewModel.onAttachmentClicked(); });
        this.buttonFirst.setOnClickListener(v -> { if (dataItem != null) dataItem.onClick(v); });
        this.buttonSecond.setOnClickListener(v -> { if (dataItem != null) dataItem.onClick(v); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        includedLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedHeader.hasPendingBindings() || includedLoader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable EventFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable OnViewClickListener item) {
        this.dataItem = item;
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
        EventFormViewModel viewModel0 = viewModel;
        LiveData<?> live0 = viewModel0 != null ? viewModel0.getTitle() : null;
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        TextViewBindingAdapter.setText(this.editText7, value0 == null ? null : String.valueOf(value0));
        LiveData<?> live1 = viewModel0 != null ? viewModel0.getDescription() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        TextViewBindingAdapter.setText(this.editText2, value1 == null ? null : String.valueOf(value1));
        LiveData<?> live2 = viewModel0 != null ? viewModel0.getLocation() : null;
        updateLiveDataRegistration(2, live2);
        Object value2 = live2 != null ? live2.getValue() : null;
        TextViewBindingAdapter.setText(this.editText5, value2 == null ? null : String.valueOf(value2));
        LiveData<?> live3 = viewModel0 != null ? viewModel0.getFromDate() : null;
        updateLiveDataRegistration(3, live3);
        Object value3 = live3 != null ? live3.getValue() : null;
        TextViewBindingAdapter.setText(this.editText3, value3 == null ? null : String.valueOf(value3));
        LiveData<?> live4 = viewModel0 != null ? viewModel0.getFromTime() : null;
        updateLiveDataRegistration(4, live4);
        Object value4 = live4 != null ? live4.getValue() : null;
        TextViewBindingAdapter.setText(this.editText4, value4 == null ? null : String.valueOf(value4));
        LiveData<?> live5 = viewModel0 != null ? viewModel0.getToDate() : null;
        updateLiveDataRegistration(5, live5);
        Object value5 = live5 != null ? live5.getValue() : null;
        TextViewBindingAdapter.setText(this.editText8, value5 == null ? null : String.valueOf(value5));
        LiveData<?> live6 = viewModel0 != null ? viewModel0.getToTime() : null;
        updateLiveDataRegistration(6, live6);
        Object value6 = live6 != null ? live6.getValue() : null;
        TextViewBindingAdapter.setText(this.editText9, value6 == null ? null : String.valueOf(value6));
        LiveData<?> live7 = viewModel0 != null ? viewModel0.getReminderDate() : null;
        updateLiveDataRegistration(7, live7);
        Object value7 = live7 != null ? live7.getValue() : null;
        TextViewBindingAdapter.setText(this.editText1, value7 == null ? null : String.valueOf(value7));
        LiveData<?> live8 = viewModel0 != null ? viewModel0.getReminderTime() : null;
        updateLiveDataRegistration(8, live8);
        Object value8 = live8 != null ? live8.getValue() : null;
        TextViewBindingAdapter.setText(this.editText6, value8 == null ? null : String.valueOf(value8));
        LiveData<?> live9 = viewModel0 != null ? viewModel0.getTitleError() : null;
        updateLiveDataRegistration(9, live9);
        Object value9 = live9 != null ? live9.getValue() : null;
        this.inputLayout7.setError(value9 == null ? null : String.valueOf(value9));
        LiveData<?> live10 = viewModel0 != null ? viewModel0.getReminderError() : null;
        updateLiveDataRegistration(10, live10);
        Object value10 = live10 != null ? live10.getValue() : null;
        this.inputLayout2.setError(value10 == null ? null : String.valueOf(value10));
        LiveData<?> live11 = viewModel0 != null ? viewModel0.getDescriptionError() : null;
        updateLiveDataRegistration(11, live11);
        Object value11 = live11 != null ? live11.getValue() : null;
        this.inputLayout3.setError(value11 == null ? null : String.valueOf(value11));
        LiveData<?> live12 = viewModel0 != null ? viewModel0.getLocationError() : null;
        updateLiveDataRegistration(12, live12);
        Object value12 = live12 != null ? live12.getValue() : null;
        this.inputLayout8.setError(value12 == null ? null : String.valueOf(value12));
        LiveData<?> live13 = viewModel0 != null ? viewModel0.getFileTypeError() : null;
        updateLiveDataRegistration(13, live13);
        Object value13 = live13 != null ? live13.getValue() : null;
        this.inputLayout5.setError(value13 == null ? null : String.valueOf(value13));
        LiveData<?> live14 = viewModel0 != null ? viewModel0.getFromDateError() : null;
        updateLiveDataRegistration(14, live14);
        Object value14 = live14 != null ? live14.getValue() : null;
        this.inputLayout1.setError(value14 == null ? null : String.valueOf(value14));
        LiveData<?> live15 = viewModel0 != null ? viewModel0.getToDateError() : null;
        updateLiveDataRegistration(15, live15);
        Object value15 = live15 != null ? live15.getValue() : null;
        this.inputLayout6.setError(value15 == null ? null : String.valueOf(value15));
        LiveData<?> live16 = viewModel0 != null ? viewModel0.getAllDayEnabled() : null;
        updateLiveDataRegistration(16, live16);
        Object value16 = live16 != null ? live16.getValue() : null;
        if (this.checkBox.isChecked() != Boolean.TRUE.equals(value16)) {
            this.checkBox.setChecked(Boolean.TRUE.equals(value16));
        }
        LiveData<?> live17 = viewModel0 != null ? viewModel0.getReminderEnabled() : null;
        updateLiveDataRegistration(17, live17);
        Object value17 = live17 != null ? live17.getValue() : null;
        if (this.switchToggle.isChecked() != Boolean.TRUE.equals(value17)) {
            this.switchToggle.setChecked(Boolean.TRUE.equals(value17));
        }
        // The reminder date and time show only while the reminder is on.
        this.inputLayout1.setVisibility(Boolean.TRUE.equals(value17) ? View.VISIBLE : View.GONE);
        this.inputLayout6.setVisibility(Boolean.TRUE.equals(value17) ? View.VISIBLE : View.GONE);
        LiveData<?> live18 = viewModel0 != null ? viewModel0.getShouldShowLoadingDialog() : null;
        updateLiveDataRegistration(18, live18);
        Object value18 = live18 != null ? live18.getValue() : null;
        this.includedLoader.setIsLoading(Boolean.TRUE.equals(value18));
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedLoader);
    }
}
