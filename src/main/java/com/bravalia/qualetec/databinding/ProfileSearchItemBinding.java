/*
 * Abstract binding for the profile_search_item layout. It keeps the name, city and country views
 * and a bindable Profile, leaves setProfile to a concrete subclass, and provides inflate methods
 * that build the binding from the layout.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.local.models.Profile;
import com.panchang.malayalamcalender.R;

public abstract class ProfileSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryText;

  /**
   * Stays null until setProfile runs. getProfile returns it unchanged.
   */
  @Bindable
  protected Profile mProfile;

  protected ProfileSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, RelativeLayout searchChartItem, TextView textView,
      TextView nameText, LinearLayout cityLayout, TextView cityText, TextView countryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.cityLayout = cityLayout;
    this.cityText = cityText;
    this.countryText = countryText;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  /**
   * Uses the app-wide default component, so callers need not supply one.
   */
  @NonNull
  public static ProfileSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates profile_search_item under root, attaching it only when attachToRoot is true, and
   * returns the binding created for that view.
   */
  @NonNull
  @Deprecated
  public static ProfileSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileSearchItemBinding>inflateInternal(inflater, R.layout.profile_search_item, root, attachToRoot, component);
  }
}
