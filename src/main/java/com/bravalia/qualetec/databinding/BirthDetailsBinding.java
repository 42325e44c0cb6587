/*
 * Abstract data-binding holder for a birth-details layout. The constructor gets every mapped view
 * from a concrete subclass and keeps seven of them as public fields. setViewModel is left to the
 * subclass, which stores the OnViewClickListener in mViewModel for getViewModel to return.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class BirthDetailsBinding extends ViewDataBinding {

    public final View appBar;
    public final TextView close;
    public final TextView boundView4;
    public final TextView boundView2;
    public final RadioGroup genderGroup;
    public final TextView boundView3;
    public final EditText txtName;
    protected OnViewClickListener mViewModel;

    /**
     * Of the views passed in, ctnrDateTime, female, lytPlace, male, txtBirthDate, txtBirthTime,
     * txtNameLabel and txtPlace are not kept, so code that holds only this type cannot reach them.
     */
    protected BirthDetailsBinding(Object bindingComponent, View root, int localFieldCount, View appBar, TextView close, ConstraintLayout ctnrDateTime, TextView boundView4, TextView boundView2, RadioButton female, RadioGroup genderGroup, LinearLayout lytPlace, RadioButton male, TextView boundView3, TextView txtBirthDate, TextView txtBirthTime, EditText txtName, TextView txtNameLabel, TextView txtPlace) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.close = close;
        this.boundView4 = boundView4;
        this.boundView2 = boundView2;
        this.genderGroup = genderGroup;
        this.boundView3 = boundView3;
        this.txtName = txtName;
    }

    public abstract void setViewModel(OnViewClickListener ViewModel);

    public OnViewClickListener getViewModel() {
        return mViewModel;
    }
}
