/*
 * Abstract binding for a form layout whose views include an EditText, a RadioGroup, a Spinner and
 * a ProgressBar. The constructor receives twenty-six views and keeps fourteen under its own field
 * names. The subclass supplies setViewModel for the protected OnViewClickListener, which has no
 * getter in this type.
 */
package com.bravalia.qualetec.databinding;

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

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class FormBinding extends ViewDataBinding {

    public final TextView btnSubmit;
    public final TextView editDate;
    public final TextView timePicker;
    public final TextView editBirthPlace;
    public final TextView editLanguage;
    public final TextView hintText;
    public final TextView errorText;
    public final ImageView iconImage;
    public final EditText etUsername;
    public final RadioGroup gender;
    public final Spinner spinner;
    public final ProgressBar pb;
    public final LinearLayout ivSale;
    public final LinearLayout vgUserActions;
    protected OnViewClickListener viewModel;

    /**
     * Several fields take an argument with another name: errorText gets btnCancel, hintText gets
     * female, editBirthPlace gets cancel, editLanguage gets cancel2, timePicker gets time, spinner
     * gets edtPlace, ivSale gets lytPlace and vgUserActions gets lytDate. The other twelve
     * arguments, including both RadioButtons, ctnrDateTime and the label TextViews, are not kept.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, TextView btnCancel, RelativeLayout ctnrDateTime, LinearLayout lytDate, TextView btnSubmit, TextView date, Spinner edtPlace, TextView female, TextView cancel, TextView cancel2, RadioButton femalebtn, RadioGroup genderGroup, ImageView imgGender, LinearLayout lytPlace, LinearLayout lytTime, LinearLayout lytTitle, RadioButton male, ProgressBar progressBar, TextView time, TextView time1, TextView txtInfoError, TextView txtInfoTitle, TextView txtInstruction, TextView txtName, EditText txtNameField, TextView txtPnameLable, TextView txtPoBLable) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editDate = date;
        this.timePicker = time;
        this.editBirthPlace = cancel;
        this.editLanguage = cancel2;
        this.hintText = female;
        this.errorText = btnCancel;
        this.iconImage = imgGender;
        this.etUsername = txtNameField;
        this.gender = genderGroup;
        this.spinner = edtPlace;
        this.pb = progressBar;
        this.ivSale = lytPlace;
        this.vgUserActions = lytDate;
    }

    public abstract void setViewModel(OnViewClickListener ViewModel);
}
