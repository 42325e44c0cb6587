/*
 * Binding for the fragment_rudraksha_suggestion layout that holds a container, a loader and a
 * RudhrakshaSuggestion result. It is created only through the static inflate methods. The result
 * enters through the abstract setRudraksha; the protected field stays null until an implementation
 * stores it.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion;
import com.panchang.malayalamcalender.R;

public abstract class RudrakshaSuggestionFragmentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final LinearLayout loader;

  /**
   * Filled by the implementing setRudraksha; no getter is offered here.
   */
  protected RudhrakshaSuggestion rudraksha;

  protected RudrakshaSuggestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loader = loader;
  }

  public abstract void setRudraksha(RudhrakshaSuggestion rudraksha);

  public static RudrakshaSuggestionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RudrakshaSuggestionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params
    // and leaves the view for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rudraksha_suggestion, root, attachToRoot, component);
  }
}
