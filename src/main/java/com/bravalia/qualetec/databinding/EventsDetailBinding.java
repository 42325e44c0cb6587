/*
 * Gives an event form screen typed access to its inputs: nine text fields and nine
 * TextInputLayouts, a check box, a switch, a list, three buttons, six plain views, and the
 * bindings of an included loader and header. It also holds two variables, an EventFormViewModel
 * and an OnViewClickListener. The abstract setters in a subclass assign them, and the getters
 * return them. The constructor stores the views it keeps as final fields and passes the remaining
 * binding state to ViewDataBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.events.EventFormViewModel;

public abstract class EventsDetailBinding extends ViewDataBinding {
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final MaterialButton buttonMain;
    public final MaterialCardView cardView;
    public final MaterialCheckBox checkBox;
    /**
     * The nine text input fields are assigned one-to-one from the constructor parameters of the
     * same names.
     */
    public final TextInputEditText editText1;
    public final TextInputEditText editText2;
    public final TextInputEditText editText3;
    public final TextInputEditText editText4;
    public final TextInputEditText editText5;
    public final TextInputEditText editText6;
    public final TextInputEditText editText7;
    public final TextInputEditText editText8;
    public final TextInputEditText editText9;
    /**
     * A nested binding rather than a view, so the loader's own views are reached through its
     * fields.
     */
    public final LayoutProgressBarBinding includedLoader;
    public final SwitchCompat switchToggle;
    public final RecyclerView recyclerView;
    /**
     * The nine input layouts are assigned one-to-one from the constructor parameters of the same
     * names.
     */
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final TextInputLayout inputLayout5;
    public final TextInputLayout inputLayout6;
    public final TextInputLayout inputLayout7;
    public final TextInputLayout inputLayout8;
    public final TextInputLayout inputLayout9;
    /**
     * Also a nested binding, so header views are reached through includedHeader's own fields.
     */
    public final LayoutToolbarBinding includedHeader;
    /**
     * Typed only as View, so any view class in the layout fits these six fields.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns this field as it
     * is.
     */
    protected EventFormViewModel viewModel;

    /**
     * The field is named dataItem, while its accessors are getItem and setItem.
     */
    protected OnViewClickListener dataItem;


    protected EventsDetailBinding(Object bindingComponent, View root, int localFieldCount
            , Button buttonFirst, Button buttonSecond, MaterialButton buttonMain, MaterialCardView cardView
            , MaterialCheckBox checkBox, TextInputEditText editText1, TextInputEditText editText2, TextInputEditText editText3
            , TextInputEditText editText4, TextInputEditText editText5, TextInputEditText editText6, TextInputEditText editText7
            , TextInputEditText editText8, TextInputEditText editText9, AppCompatImageView imageView
            , MaterialTextView textView1, MaterialTextView textView2
            , LayoutProgressBarBinding includedLoader, SwitchCompat switchToggle, RecyclerView recyclerView, TextInputLayout inputLayout1
            , TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4
            , TextInputLayout inputLayout5, TextInputLayout inputLayout6, TextInputLayout inputLayout7
            , TextInputLayout inputLayout8, TextInputLayout inputLayout9, LayoutToolbarBinding includedHeader
            , View divider1, View divider2, View divider3, View divider4, View divider5, View divider6) {
        // localFieldCount tells ViewDataBinding how many observable variables the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonMain = buttonMain;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.includedLoader = includedLoader;
        this.switchToggle = switchToggle;
        this.recyclerView = recyclerView;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.inputLayout9 = inputLayout9;
        this.includedHeader = includedHeader;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }

    /**
     * Returns null before any setViewModel call.
     */
    public EventFormViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(EventFormViewModel viewModel);

    /**
     * Returns dataItem, which is null until a subclass's setItem has stored a value.
     */
    public OnViewClickListener getItem() {
        return dataItem;
    }

    /**
     * The concrete subclass defines how the listener is stored and applied; getItem reads
     * dataItem.
     */
    public abstract void setItem(OnViewClickListener Item);

}
