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

/**
 * Form views with an OnViewClickListener that the generated subclass stores.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final TextView btnCancel;
    public final TextView btnSubmit;
    public final TextView cancel;
    public final TextView cancel2;
    public final TextView date;
    public final Spinner edtPlace;
    /**
     * A TextView; the radio button arrives as femalebtn and is not stored.
     */
    public final TextView female;
    public final RadioGroup genderGroup;
    public final ImageView imgGender;
    public final LinearLayout lytPlace;
    public final ProgressBar progressBar;
    public final TextView time;
    public final EditText txtNameField;
    protected OnViewClickListener mViewModel;

    /**
     * Arguments are positional and their order differs from the field order: female comes before
     * cancel and cancel2. femalebtn, male, the label TextViews and the date, time and title
     * layouts are dropped after the call.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, TextView btnCancel, RelativeLayout ctnrDateTime, LinearLayout lytDate, TextView btnSubmit, TextView date, Spinner edtPlace, TextView female, TextView cancel, TextView cancel2, RadioButton femalebtn, RadioGroup genderGroup, ImageView imgGender, LinearLayout lytPlace, LinearLayout lytTime, LinearLayout lytTitle, RadioButton male, ProgressBar progressBar, TextView time, TextView time1, TextView txtInfoError, TextView txtInfoTitle, TextView txtInstruction, TextView txtName, EditText txtNameField, TextView txtPnameLable, TextView txtPoBLable) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.date = date;
        this.edtPlace = edtPlace;
        this.female = female;
        this.cancel = cancel;
        this.cancel2 = cancel2;
        this.genderGroup = genderGroup;
        this.imgGender = imgGender;
        this.lytPlace = lytPlace;
        this.progressBar = progressBar;
        this.time = time;
        this.txtNameField = txtNameField;
    }

    public abstract void setViewModel(OnViewClickListener ViewModel);
}
