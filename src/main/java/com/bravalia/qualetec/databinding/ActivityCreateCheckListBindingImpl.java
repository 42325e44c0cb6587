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
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.checklist.CheckListEditViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panchang.malayalamcalender.R;

/**
 * Title and description follow the view model both ways; each field shows its own error text; the reminder fields show only while the reminder is on and open the pickers when tapped.
 */
public class ActivityCreateCheckListBindingImpl extends ActivityCreateCheckListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.icon_view, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ActivityCreateCheckListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCreateCheckListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (RecyclerView) bindings[12]
            , (Button) bindings[13]
            , (Button) bindings[14]
            , (Button) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        this.placeEdit.setTag(null);
        this.descriptionLayout.setTag(null);
        this.dateEdit.setTag(null);
        this.checklistDateText.setTag(null);
        this.reminderSwitch.setTag(null);
        this.reminderDateLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.reminderTimeLayout.setTag(null);
        this.timeEdit.setTag(null);
        this.btCancle.setTag(null);
        this.btSave.setTag(null);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        this.placeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.title follows what the user types.
                CheckListEditViewModel owner = mViewModel;
                if (owner != null && owner.getTitle() != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getTitle().getValue())) {
                        owner.getTitle().setValue(text);
                    }
                }
            }
        });
        this.dateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // viewModel.description follows what the user types.
                CheckListEditViewModel owner = mViewModel;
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
                // viewModel.reminder follows the switch.
                CheckListEditViewModel owner = mViewModel;
                if (owner != null && owner.getReminder() != null
                        && !Boolean.valueOf(isChecked).equals(owner.getReminder().getValue())) {
                    owner.getReminder().setValue(isChecked);
                }
            }
        });
        this.nameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckListEditViewModel owner = mViewModel;
                if (owner != null) {
                    owner.triggerCreate();
                }
            }
        });
        this.timeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckListEditViewModel owner = mViewModel;
                if (owner != null) {
                    owner.triggerUpdate();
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
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CheckListEditViewModel viewModel) {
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
        CheckListEditViewModel viewModel0 = mViewModel;
        LiveData<?> live0 = viewModel0 != null ? viewModel0.getTitle() : null;
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        CheckListEditViewModel viewModel1 = mViewModel;
        LiveData<?> live1 = viewModel1 != null ? viewModel1.getDateText() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        CheckListEditViewModel viewModel2 = mViewModel;
        LiveData<?> live2 = viewModel2 != null ? viewModel2.getDescription() : null;
        updateLiveDataRegistration(2, live2);
        Object value2 = live2 != null ? live2.getValue() : null;
        CheckListEditViewModel viewModel3 = mViewModel;
        LiveData<?> live3 = viewModel3 != null ? viewModel3.getTimeText() : null;
        updateLiveDataRegistration(3, live3);
        Object value3 = live3 != null ? live3.getValue() : null;
        CheckListEditViewModel viewModel4 = mViewModel;
        LiveData<?> live4 = viewModel4 != null ? viewModel4.getChecklistDate() : null;
        updateLiveDataRegistration(4, live4);
        Object value4 = live4 != null ? live4.getValue() : null;
        CheckListEditViewModel viewModel5 = mViewModel;
        LiveData<?> live5 = viewModel5 != null ? viewModel5.getReminder() : null;
        updateLiveDataRegistration(5, live5);
        Object value5 = live5 != null ? live5.getValue() : null;
        CheckListEditViewModel viewModel6 = mViewModel;
        LiveData<?> live6 = viewModel6 != null ? viewModel6.getReminderDate() : null;
        updateLiveDataRegistration(6, live6);
        Object value6 = live6 != null ? live6.getValue() : null;
        CheckListEditViewModel viewModel7 = mViewModel;
        LiveData<?> live7 = viewModel7 != null ? viewModel7.getTitleText() : null;
        updateLiveDataRegistration(7, live7);
        Object value7 = live7 != null ? live7.getValue() : null;
        CheckListEditViewModel viewModel8 = mViewModel;
        LiveData<?> live8 = viewModel8 != null ? viewModel8.getReminderTime() : null;
        updateLiveDataRegistration(8, live8);
        Object value8 = live8 != null ? live8.getValue() : null;
        CheckListEditViewModel viewModel9 = mViewModel;
        LiveData<?> live9 = viewModel9 != null ? viewModel9.getHintText() : null;
        updateLiveDataRegistration(9, live9);
        Object value9 = live9 != null ? live9.getValue() : null;
        TextViewBindingAdapter.setText(this.placeEdit, value0 == null ? null : String.valueOf(value0));
        this.titleLayout.setError(value1 == null ? null : String.valueOf(value1));
        TextViewBindingAdapter.setText(this.dateEdit, value2 == null ? null : String.valueOf(value2));
        this.descriptionLayout.setError(value3 == null ? null : String.valueOf(value3));
        TextViewBindingAdapter.setText(this.checklistDateText, value4 == null ? null : String.valueOf(value4));
        if (this.reminderSwitch.isChecked() != Boolean.TRUE.equals(value5)) {
            this.reminderSwitch.setChecked(Boolean.TRUE.equals(value5));
        }
        this.reminderDateLayout.setVisibility(Boolean.TRUE.equals(value5) ? View.VISIBLE : View.GONE);
        this.reminderTimeLayout.setVisibility(Boolean.TRUE.equals(value5) ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.nameEdit, value6 == null ? null : String.valueOf(value6));
        this.reminderDateLayout.setError(value7 == null ? null : String.valueOf(value7));
        TextViewBindingAdapter.setText(this.timeEdit, value8 == null ? null : String.valueOf(value8));
        this.reminderTimeLayout.setError(value9 == null ? null : String.valueOf(value9));
        executeBindingsOn(searchBar);
    }
}
