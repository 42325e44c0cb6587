/*
 * Holds the checklist form's views in final fields, set once by the constructor. It also holds a
 * view model and a click listener that this class never writes; the abstract setters leave that to
 * the concrete class, and until then the getters return null. Both inflate methods inflate the
 * layout unattached, add it to root by hand when asked, and wrap it in an
 * ActivityCreateCheckListBindingImpl built with the default binding component.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.checklist.CheckListEditViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panchang.malayalamcalender.R;

/**
 * The checklist form: title, description, date, reminder with date and time, and the editable item rows.
 */
public abstract class ActivityCreateCheckListBinding extends LiveFormBinding {
    /**
     * The included toolbar's own binding. The Impl registers it as contained, then invalidates and
     * rebinds it along with this one.
     */
    @NonNull
    public final LayoutToolbarBinding searchBar;
    @NonNull
    public final TextInputLayout titleLayout;
    /**
     * The Impl keeps this field in step with the view model's title, in both directions.
     */
    @NonNull
    public final TextInputEditText placeEdit;
    @NonNull
    public final TextInputLayout descriptionLayout;
    /**
     * The Impl keeps this field in step with the view model's description.
     */
    @NonNull
    public final TextInputEditText dateEdit;
    @NonNull
    public final TextView checklistDateText;
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final TextInputLayout reminderDateLayout;
    /**
     * In the Impl this shows the reminder date, and a tap calls triggerCreate on the view model.
     */
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final TextInputLayout reminderTimeLayout;
    /**
     * In the Impl this shows the reminder time, and a tap calls triggerUpdate.
     */
    @NonNull
    public final TextInputEditText timeEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button iconView;
    @NonNull
    public final Button btCancle;
    @NonNull
    public final Button btSave;
    @Nullable
    protected CheckListEditViewModel mViewModel;
    @Nullable
    protected OnViewClickListener mListener;

    /**
     * The Impl passes 10 as localFieldCount, one slot for each LiveData it observes under ids 0 to
     * 9.
     */
    protected ActivityCreateCheckListBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding searchBar, TextInputLayout titleLayout, TextInputEditText placeEdit, TextInputLayout descriptionLayout, TextInputEditText dateEdit, TextView checklistDateText, SwitchCompat reminderSwitch, TextInputLayout reminderDateLayout, TextInputEditText nameEdit, TextInputLayout reminderTimeLayout, TextInputEditText timeEdit, RecyclerView recyclerView, Button iconView, Button btCancle, Button btSave) {
        super(bindingComponent, root, localFieldCount);
        this.searchBar = searchBar;
        this.titleLayout = titleLayout;
        this.placeEdit = placeEdit;
        this.descriptionLayout = descriptionLayout;
        this.dateEdit = dateEdit;
        this.checklistDateText = checklistDateText;
        this.reminderSwitch = reminderSwitch;
        this.reminderDateLayout = reminderDateLayout;
        this.nameEdit = nameEdit;
        this.reminderTimeLayout = reminderTimeLayout;
        this.timeEdit = timeEdit;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.btCancle = btCancle;
        this.btSave = btSave;
    }

    public abstract void setViewModel(@Nullable CheckListEditViewModel viewModel);

    @Nullable
    public CheckListEditViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable OnViewClickListener listener);

    @Nullable
    public OnViewClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityCreateCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root supply layout params without adding the
        // view.
        View view = inflater.inflate(R.layout.activity_create_check_list, root, false);
        // With a null root, attachToRoot is ignored and the view stays unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ActivityCreateCheckListBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityCreateCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }
}
