/*
 * Abstract binding for the item_holiday_home layout. It holds three text views and a bindable
 * EntityHoliday, leaves setHoliday to a concrete subclass, and offers inflate methods that build
 * the binding from the layout.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.panchang.malayalamcalender.R;

public abstract class HolidayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final TextView detailText;

  /**
   * Stays null until set through setHoliday. getHoliday returns it as is.
   */
  @Bindable
  protected EntityHoliday mHoliday;

  protected HolidayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, AppCompatTextView dateText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.dateText = dateText;
    this.detailText = detailText;
  }

  public abstract void setHoliday(@Nullable EntityHoliday holiday);

  @Nullable
  public EntityHoliday getHoliday() {
    return mHoliday;
  }

  /**
   * Uses the app-wide default component, so callers need not pass one.
   */
  @NonNull
  public static HolidayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_holiday_home and returns its binding. When attachToRoot is true, the inflated
   * view is added to root.
   */
  @NonNull
  @Deprecated
  public static HolidayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolidayItemBinding>inflateInternal(inflater, R.layout.item_holiday_home, root, attachToRoot, component);
  }
}
