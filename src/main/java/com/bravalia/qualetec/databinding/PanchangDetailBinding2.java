package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the panchang detail views. detailLayout and the numbered LinearLayout and RelativeLayout
 * arguments are accepted only to keep their position and are not stored.
 */
public abstract class PanchangDetailBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView dateView;

  public final AppCompatTextView weekView;

  public final LinearLayoutCompat headerLayout;

  public final TextView dayView;

  public final ImageView iconView;

  public final TextView nameView;

  public final TextView valueView;

  public final RelativeLayout panel;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final RecyclerView listView;

  public final TextView tithiView;

  public final TextView nakshatraView;

  public final TextView yogaView;

  public final TextView karanaView;

  public final TextView sunriseView;

  public final TextView sunsetView;

  public final TextView moonriseView;

  public final TextView moonsetView;

  public final TextView moonView;

  /**
   * There are thirty-four positional arguments, many of them TextViews. A swapped pair compiles
   * silently, so order must match the caller exactly.
   */
  protected PanchangDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dateView,
      AppCompatTextView weekView, LinearLayoutCompat headerLayout, TextView dayView,
      ImageView iconView, ConstraintLayout detailLayout, TextView nameView,
      LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, TextView valueView,
      RelativeLayout panel, LinearLayout sixthLinearLayout, LinearLayout leftColumn,
      LinearLayout rightColumn, LinearLayout ninthLinearLayout,
      RelativeLayout tenthRelativeLayout, RelativeLayout eleventhRelativeLayout,
      RecyclerView listView, LinearLayout twelfthLinearLayout, TextView tithiView,
      TextView nakshatraView, TextView yogaView, TextView karanaView, TextView sunriseView,
      TextView sunsetView, TextView moonriseView, TextView moonsetView, TextView moonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.weekView = weekView;
    this.headerLayout = headerLayout;
    this.dayView = dayView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.valueView = valueView;
    this.panel = panel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.listView = listView;
    this.tithiView = tithiView;
    this.nakshatraView = nakshatraView;
    this.yogaView = yogaView;
    this.karanaView = karanaView;
    this.sunriseView = sunriseView;
    this.sunsetView = sunsetView;
    this.moonriseView = moonriseView;
    this.moonsetView = moonsetView;
    this.moonView = moonView;
  }
}
