/*
 * Binding for the city_dialog layout that exposes a search EditText and the city RecyclerView;
 * instances come from the static inflate methods, which create the views without a parent.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

public abstract class CityDialogBinding extends ViewDataBinding {
  public final EditText searchEdit;

  public final RecyclerView cityList;

  protected CityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    // The RecyclerView parameter is exposed under the name cityList.
    this.cityList = recyclerView;
  }

  /**
   * Uses the default binding component, so callers need no component of their own.
   */
  public static CityDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityDialogBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params come from
    // no parent, so the caller must add it to a dialog or container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.city_dialog, null, false, component);
  }
}
