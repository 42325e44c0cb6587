/*
 * Binding for the fragment_numeric_table layout that holds a loader, a content container and a
 * NumeroTable result. It is created through the static inflate methods. The table is supplied
 * through the abstract setNumeroTable, and getNumeroTable returns the stored value, which is null
 * before anything is set.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.network.models.response.NumeroTable;
import com.panchang.malayalamcalender.R;

public abstract class NumericTableFragmentBinding extends ViewDataBinding {
    /**
     * Constructor arguments arrive as container then loader, the opposite of the declaration
     * order.
     */
    @NonNull
    public final LinearLayout loader;
  public final LinearLayout container;

  protected NumeroTable numeroTable;

  protected NumericTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout loader) {
    super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    this.container = container;
  }

  public abstract void setNumeroTable(NumeroTable numeroTable);

  public static NumericTableFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumericTableFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only shapes the
    // layout params and the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_numeric_table, root, attachToRoot, component);
  }

    @Nullable
    public NumeroTable getNumeroTable() {
        return numeroTable;
    }
}
