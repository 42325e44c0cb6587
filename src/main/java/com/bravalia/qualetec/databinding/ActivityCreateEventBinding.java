/*
 * Connects the event form layout to an EventFormViewModel and an OnViewClickListener kept in
 * inherited fields. The constructor casts 28 mapped slots into the parent's view fields and links
 * title, description, location, the all-day box and the reminder switch back to the model through
 * FormFields.follow. It also sets tap handlers that read viewModel and dataItem only when tapped.
 * Each executeBindings reads nineteen LiveData values under ids 0 to 18 and writes texts, errors,
 * checked states, reminder visibility and the loader state, then rebinds the included header and
 * loader.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
        // Slot 0 is the root and slots 1 and 2 are the included toolbar and progress bar bindings.
        // Every other slot, from 3 to 27, is found by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar", "layout_progress_bar"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar, R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor casts out of the mapped array, so
        // moving one means changing both places.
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
        // 19 is the local field count, one for each LiveData id from 0 to 18 used in
        // executeBindings.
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
        // Both included bindings are registered as contained, and invalidateAll,
        // hasPendingBindings and executeBindings each act on them too.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedLoader);
        setRootTag(root);
        // Each supplier reads the viewModel field at use time, so a view model set after
        // construction is used.
        FormFields.follow(this.editText7, () -> viewModel, EventFormViewModel::getTitle);
        FormFields.follow(this.editText2, () -> viewModel, EventFormViewModel::getDescription);
        FormFields.follow(this.editText5, () -> viewModel, EventFormViewModel::getLocation);
        FormFields.follow(this.checkBox, () -> viewModel, EventFormViewModel::getAllDayEnabled);
        FormFields.follow(this.switchToggle, () -> viewModel, EventFormViewModel::getReminderEnabled);
        // Date fields open the date picker (reminder options 1-3), time fields the time picker (repeat options 4-6).
        this.editText1.setOnClickListener(v -> { if (viewModel != null) viewModel.selectReminderOption(viewModel.getReminderOption1Id()); });
        // Taps are ignored while viewModel is null. The option id is read from the view model at
        // tap time, not fixed here.
        this.editText3.setOnClickListener(v -> { if (viewModel != null) viewModel.selectReminderOption(viewModel.getReminderOption2Id()); });
        this.editText8.setOnClickListener(v -> { if (viewModel != null) viewModel.selectReminderOption(viewModel.getReminderOption3Id()); });
        this.editText6.setOnClickListener(v -> { if (viewModel != null) viewModel.selectRepeatOption(viewModel.getRepeatOption1Id()); });
        this.editText4.setOnClickListener(v -> { if (viewModel != null) viewModel.selectRepeatOption(viewModel.getRepeatOption2Id()); });
        this.editText9.setOnClickListener(v -> { if (viewModel != null) viewModel.selectRepeatOption(viewModel.getRepeatOption3Id()); });
        this.buttonMain.setOnClickListener(v -> { if (viewModel != null) viewModel.onAttachmentClicked(); });
        // Both buttons go to the same dataItem listener, which can tell them apart by the view it
        // receives.
        this.buttonFirst.setOnClickListener(v -> { if (dataItem != null) dataItem.onClick(v); });
        this.buttonSecond.setOnClickListener(v -> { if (dataItem != null) dataItem.onClick(v); });
        // Marks everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all earlier bits. Since executeBindings rebinds everything, which bit is
            // set makes no difference.
            mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so their next pass also rebinds in full.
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
        // Reports pending while this binding or either included binding still has work.
        return includedHeader.hasPendingBindings() || includedLoader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id; setViewModel and setItem are the only way in.
        return false;
    }

    @Override
    public void setViewModel(@Nullable EventFormViewModel viewModel) {
        // Stores the view model in the inherited field, where the click lambdas and follow
        // suppliers also read it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable OnViewClickListener item) {
        // dataItem is not read while binding; only the two button lambdas use it, on each tap.
        this.dataItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Any change in an observed LiveData marks the binding dirty. Returning true makes
            // ViewDataBinding request a rebind.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change arriving during this pass leaves the binding dirty for
            // the next one.
            mDirtyFlags = 0;
        }
        // One read of the field keeps every expression in this pass on the same view model. With
        // no view model set, each observe call gets null and the views are emptied or unchecked.
        EventFormViewModel viewModel0 = viewModel;
        Object value0 = observe(0, viewModel0 == null ? null : viewModel0.getTitle());
        // The null check keeps a missing value as null, because String.valueOf would otherwise
        // produce the text null.
        TextViewBindingAdapter.setText(this.editText7, value0 == null ? null : String.valueOf(value0));
        Object value1 = observe(1, viewModel0 == null ? null : viewModel0.getDescription());
        TextViewBindingAdapter.setText(this.editText2, value1 == null ? null : String.valueOf(value1));
        Object value2 = observe(2, viewModel0 == null ? null : viewModel0.getLocation());
        TextViewBindingAdapter.setText(this.editText5, value2 == null ? null : String.valueOf(value2));
        Object value3 = observe(3, viewModel0 == null ? null : viewModel0.getFromDate());
        TextViewBindingAdapter.setText(this.editText3, value3 == null ? null : String.valueOf(value3));
        Object value4 = observe(4, viewModel0 == null ? null : viewModel0.getFromTime());
        TextViewBindingAdapter.setText(this.editText4, value4 == null ? null : String.valueOf(value4));
        Object value5 = observe(5, viewModel0 == null ? null : viewModel0.getToDate());
        TextViewBindingAdapter.setText(this.editText8, value5 == null ? null : String.valueOf(value5));
        Object value6 = observe(6, viewModel0 == null ? null : viewModel0.getToTime());
        TextViewBindingAdapter.setText(this.editText9, value6 == null ? null : String.valueOf(value6));
        Object value7 = observe(7, viewModel0 == null ? null : viewModel0.getReminderDate());
        TextViewBindingAdapter.setText(this.editText1, value7 == null ? null : String.valueOf(value7));
        Object value8 = observe(8, viewModel0 == null ? null : viewModel0.getReminderTime());
        TextViewBindingAdapter.setText(this.editText6, value8 == null ? null : String.valueOf(value8));
        Object value9 = observe(9, viewModel0 == null ? null : viewModel0.getTitleError());
        // Each setError gets the text of its error LiveData, and null clears that layout's error.
        // Note that getReminderError goes to inputLayout2 and getFileTypeError goes to
        // inputLayout5.
        this.inputLayout7.setError(value9 == null ? null : String.valueOf(value9));
        Object value10 = observe(10, viewModel0 == null ? null : viewModel0.getReminderError());
        this.inputLayout2.setError(value10 == null ? null : String.valueOf(value10));
        Object value11 = observe(11, viewModel0 == null ? null : viewModel0.getDescriptionError());
        this.inputLayout3.setError(value11 == null ? null : String.valueOf(value11));
        Object value12 = observe(12, viewModel0 == null ? null : viewModel0.getLocationError());
        this.inputLayout8.setError(value12 == null ? null : String.valueOf(value12));
        Object value13 = observe(13, viewModel0 == null ? null : viewModel0.getFileTypeError());
        this.inputLayout5.setError(value13 == null ? null : String.valueOf(value13));
        Object value14 = observe(14, viewModel0 == null ? null : viewModel0.getFromDateError());
        this.inputLayout1.setError(value14 == null ? null : String.valueOf(value14));
        Object value15 = observe(15, viewModel0 == null ? null : viewModel0.getToDateError());
        this.inputLayout6.setError(value15 == null ? null : String.valueOf(value15));
        Object value16 = observe(16, viewModel0 == null ? null : viewModel0.getAllDayEnabled());
        // Null or a non-Boolean counts as unchecked, and setChecked runs only when the state
        // differs.
        if (this.checkBox.isChecked() != Boolean.TRUE.equals(value16)) {
            this.checkBox.setChecked(Boolean.TRUE.equals(value16));
        }
        Object value17 = observe(17, viewModel0 == null ? null : viewModel0.getReminderEnabled());
        if (this.switchToggle.isChecked() != Boolean.TRUE.equals(value17)) {
            this.switchToggle.setChecked(Boolean.TRUE.equals(value17));
        }
        // The reminder date and time show only while the reminder is on.
        this.inputLayout1.setVisibility(Boolean.TRUE.equals(value17) ? View.VISIBLE : View.GONE);
        this.inputLayout6.setVisibility(Boolean.TRUE.equals(value17) ? View.VISIBLE : View.GONE);
        Object value18 = observe(18, viewModel0 == null ? null : viewModel0.getShouldShowLoadingDialog());
        // A null or false value passes false; only Boolean.TRUE passes true.
        this.includedLoader.setIsLoading(Boolean.TRUE.equals(value18));
        // The included bindings run after this binding's own views are set.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedLoader);
    }

    /**
     * updateLiveDataRegistration is protected in ViewDataBinding, which sits in another package.
     * The method reference made here gives FormFields.observe access to it for this binding, under
     * localFieldId, and the returned value is what executeBindings shows.
     */
    @Nullable
    private Object observe(int localFieldId, @Nullable LiveData<?> live) {
        return FormFields.observe(this::updateLiveDataRegistration, localFieldId, live);
    }
}
