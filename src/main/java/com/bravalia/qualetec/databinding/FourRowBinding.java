/*
 * Gives access to four LinearLayout rows and a click listener; its setVariable turns id 17 into a
 * call to the abstract setListener.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class FourRowBinding extends ViewDataBinding {
  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final LinearLayout fourthRow;

  protected OnViewClickListener listener;

  protected FourRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout rowFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    // The parameter rowFour is stored as fourthRow.
    this.fourthRow = rowFour;
  }

  public abstract void setListener(OnViewClickListener listener);

    /**
     * Id 17 is the only one accepted, and its object is cast to OnViewClickListener, so any other
     * type throws ClassCastException; every other id yields false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the viewModel variable, the id the concrete binding notifies.
        if (variableId == 17) {
            setListener((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
