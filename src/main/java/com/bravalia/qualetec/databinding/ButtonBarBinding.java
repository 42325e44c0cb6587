/*
 * Abstract binding for a button-bar layout that keeps only headerClickBtns from the views it
 * receives and sends the generic setVariable call to the subclass's setViewModel.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final LinearLayout headerClickBtns;
    protected OnViewClickListener mViewModel;

    protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, TextView actionKundali, ImageView actionKundaliNext, LinearLayout headerClickBtns, TextView panchangaBirthTime, TextView panchangaDate) {
        super(bindingComponent, root, localFieldCount);
        this.headerClickBtns = headerClickBtns;
    }

    public abstract void setViewModel(OnViewClickListener ViewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the viewModel variable, the id the concrete binding notifies.
        if (variableId == 17) {
            // The cast lets null through but throws ClassCastException for any object that is not
            // an OnViewClickListener.
            setViewModel((OnViewClickListener) variable);
            return true;
        }
        // Any other id is refused with false, and nothing is changed.
        return false;
    }
}
