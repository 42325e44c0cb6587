/*
 * Abstract binding for a detail card. It keeps the card's text views, layouts and icon as final
 * fields, plus four bindable values: a PanchangBeen, holidays, fasting data and a click handler,
 * whose setters a concrete subclass supplies. setVariable maps variable ids onto those setters, so
 * generic code can set any of the four by id.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.panchang.PanchangBeen;

public abstract class PanchangDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout tithiLayout;

  @NonNull
  public final LinearLayout nakshatraLayout;

  @NonNull
  public final LinearLayout yogaLayout;

  @NonNull
  public final LinearLayout karanaLayout;

  @NonNull
  public final TextView tithiText;

  @NonNull
  public final TextView nakshatraText;

  @NonNull
  public final TextView yogaText;

  @NonNull
  public final TextView karanaText;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final TextView moonText;

  /**
   * All four bindable fields stay null until their setters run, and those setters are abstract
   * here.
   */
  @Bindable
  protected PanchangBeen mPanchang;

  @Bindable
  protected HolidaysDaysBean mHolidays;

  @Bindable
  protected FastingDaysBean mFasting;

  @Bindable
  protected OnViewClickListener mClickHandler;

  /**
   * Only the views kept as fields are stored, and headerText is stored as titleText.
   */
  protected PanchangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPanchangDetail, TextView headerText, ImageView yogaTitleText,
      ImageView extraImage, ImageView iconImage, LinearLayout tithiLayout,
      LinearLayout nakshatraLayout, LinearLayout yogaLayout, TextView panchangTitle,
      LinearLayout karanaLayout, TextView tithiText, TextView nakshatraText, TextView yogaText,
      TextView karanaText, TextView sunriseText, TextView sunsetText, TextView moonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = headerText;
    this.iconImage = iconImage;
    this.tithiLayout = tithiLayout;
    this.nakshatraLayout = nakshatraLayout;
    this.yogaLayout = yogaLayout;
    this.karanaLayout = karanaLayout;
    this.tithiText = tithiText;
    this.nakshatraText = nakshatraText;
    this.yogaText = yogaText;
    this.karanaText = karanaText;
    this.sunriseText = sunriseText;
    this.sunsetText = sunsetText;
    this.moonText = moonText;
  }

  public abstract void setPanchang(@Nullable PanchangBeen panchang);

  public abstract void setHolidays(@Nullable HolidaysDaysBean holidays);

  public abstract void setFasting(@Nullable FastingDaysBean fasting);

  public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

  /**
   * Each known id casts the value to its setter's type, so a value of the wrong type throws
   * ClassCastException instead of returning false. A null value passes the cast and reaches the
   * setter as null. An unknown id returns false and leaves all four values unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variable ids the concrete binding notifies.
    switch (variableId) {
      case 17:
        setClickHandler((OnViewClickListener) variable);
        return true;
      case 62:
        setFasting((FastingDaysBean) variable);
        return true;
      case 70:
        setHolidays((HolidaysDaysBean) variable);
        return true;
      case 105:
        setPanchang((PanchangBeen) variable);
        return true;
      default:
        return false;
    }
  }
}
