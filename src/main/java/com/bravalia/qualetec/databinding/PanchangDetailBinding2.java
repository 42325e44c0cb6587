/*
 * Holds the views of a day-detail panel: action buttons, date, weekday, lunar month, tithi and
 * nakshatra texts, sun and moon rise and set times, fasting and holiday containers and an events
 * RecyclerView. It binds no variables; the constructor only assigns views to public fields.
 * Because parameter names differ from field names, the order of assignment alone decides which
 * view each field refers to.
 */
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

public abstract class PanchangDetailBinding2 extends ViewDataBinding {
  public final AppCompatTextView btnCheckList;

  public final AppCompatTextView btnEvents;

  public final AppCompatTextView btnHoliday;

  public final AppCompatTextView btnNotes;

  public final LinearLayoutCompat buttonLayout;

  public final TextView tvDate;

  public final ImageView ivTithi;

  public final TextView tvLunarMonth;

  public final TextView tvNakshatra;

  public final RelativeLayout panel;

  public final LinearLayout fastingContainer;

  public final LinearLayout holidayContainer;

  public final RecyclerView rvEvents;

  public final TextView tvTithi;

  public final TextView btnGridPicker;

  public final TextView tvMoonRise;

  public final TextView tvMoonSet;

  public final TextView btnDetails;

  public final TextView btnEmojiPicker;

  public final TextView tvSunRise;

  public final TextView tvSunSet;

  public final TextView tvDayOfWeek;

  public final LinearLayout dayLayout;

  public final LinearLayout eventsHeader;

  /**
   * The mapping is positional and renamed: titleView becomes btnCheckList, subtitleView btnEvents,
   * nakshatraView btnGridPicker, sunriseView btnDetails, moonriseView tvSunRise and moonView
   * tvDayOfWeek. A subclass must pass views in this order for each field to hold the intended
   * widget.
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
    this.btnCheckList = titleView;
    this.btnEvents = subtitleView;
    this.btnHoliday = dateView;
    this.btnNotes = weekView;
    this.buttonLayout = headerLayout;
    this.tvDate = dayView;
    this.ivTithi = iconView;
    this.tvLunarMonth = nameView;
    this.tvNakshatra = valueView;
    this.panel = panel;
    this.fastingContainer = leftColumn;
    this.holidayContainer = rightColumn;
    this.rvEvents = listView;
    this.tvTithi = tithiView;
    this.btnGridPicker = nakshatraView;
    this.tvMoonRise = yogaView;
    this.tvMoonSet = karanaView;
    this.btnDetails = sunriseView;
    this.btnEmojiPicker = sunsetView;
    this.tvSunRise = moonriseView;
    this.tvSunSet = moonsetView;
    this.tvDayOfWeek = moonView;
    // firstLinearLayout and sixthLinearLayout are exposed as dayLayout and eventsHeader, while
    // leftColumn and rightColumn above became the fasting and holiday containers.
    this.dayLayout = firstLinearLayout;
    this.eventsHeader = sixthLinearLayout;
  }
}
