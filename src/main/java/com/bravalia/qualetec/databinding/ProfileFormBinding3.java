/*
 * Typed access to a profile form: a save button, two text inputs, a picker icon and a dropdown,
 * plus a click-listener variable that a subclass wires into the views through setViewModel.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.bravalia.qualetec.OnViewClickListener;

public abstract class ProfileFormBinding3 extends ViewDataBinding {

    /**
     * Holds the listener for the subclass's bindings; callers supply it through setViewModel.
     */
    protected OnViewClickListener mViewModel;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextInputEditText firstInputField;

    @NonNull
    public final TextInputEditText secondInputField;

    @NonNull
    public final ImageView pickerIcon;

    @NonNull
    public final AutoCompleteTextView dropdownField;

    /**
     * Arguments are stored in the same order as declared; the two TextInputEditText parameters
     * share a type, so swapping them compiles but exchanges the fields.
     */
    protected ProfileFormBinding3(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button saveButton,
            TextInputEditText firstInputField,
            TextInputEditText secondInputField,
            ImageView pickerIcon,
            AutoCompleteTextView dropdownField) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.firstInputField = firstInputField;
        this.secondInputField = secondInputField;
        this.pickerIcon = pickerIcon;
        this.dropdownField = dropdownField;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener ViewModel);
}
