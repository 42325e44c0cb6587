/*
 * Declares the view fields of the note form on top of LiveFormBinding and leaves storing the view
 * model and click listener to a subclass. The getters here return the protected fields that the
 * subclass fills. inflate always builds an ActivityCreateNotesBinding from activity_create_notes
 * rather than calling DataBindingUtil.inflate. The view is inflated unattached, added to root only
 * when attachToRoot is true and root is non-null, then wrapped with the default binding component.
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
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.notes.NotesViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panchang.malayalamcalender.R;

/**
 * The note form: title, description, date, and the reminder switch with its date and time.
 */
public abstract class CreateNotesBinding extends LiveFormBinding {
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputEditText titleInput;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final TextView notesDateText;
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final TextInputLayout reminderDateLayout;
    @NonNull
    public final TextInputEditText reminderDateInput;
    @NonNull
    public final TextInputLayout reminderTimeLayout;
    @NonNull
    public final TextInputEditText reminderTimeInput;
    @NonNull
    public final Button btCancle;
    @NonNull
    public final Button btSave;
    /**
     * Filled by the subclass's setViewModel; null until then.
     */
    @Nullable
    protected NotesViewModel mViewModel;
    @Nullable
    protected OnViewClickListener mClickListener;

    protected CreateNotesBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbarLayout, TextInputLayout titleLayout, TextInputEditText titleInput, TextInputLayout descriptionLayout, TextInputEditText descriptionInput, TextView notesDateText, SwitchCompat reminderSwitch, TextInputLayout reminderDateLayout, TextInputEditText reminderDateInput, TextInputLayout reminderTimeLayout, TextInputEditText reminderTimeInput, Button btCancle, Button btSave) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.descriptionLayout = descriptionLayout;
        this.descriptionInput = descriptionInput;
        this.notesDateText = notesDateText;
        this.reminderSwitch = reminderSwitch;
        this.reminderDateLayout = reminderDateLayout;
        this.reminderDateInput = reminderDateInput;
        this.reminderTimeLayout = reminderTimeLayout;
        this.reminderTimeInput = reminderTimeInput;
        this.btCancle = btCancle;
        this.btSave = btSave;
    }

    /**
     * The subclass stores the model in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable NotesViewModel viewModel);

    @Nullable
    public NotesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @Nullable
    public OnViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CreateNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is passed only so that the XML root gets its layout params from it; attaching is
        // done separately.
        View view = inflater.inflate(R.layout.activity_create_notes, root, false);
        // With a null root nothing is attached, even if attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The concrete type is fixed here, so this inflate always returns an
        // ActivityCreateNotesBinding.
        return new ActivityCreateNotesBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static CreateNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated view's root layout params are not resolved and the view
        // is not attached.
        return inflate(inflater, null, false);
    }
}
