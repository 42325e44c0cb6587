/*
 * Abstract binding that only holds four views of a pager screen: a RelativeLayout container, an
 * indicator LinearLayout, a ProgressBar and a ViewPager. The constructor sets them once for a
 * concrete subclass to use, and the class has no variables or listeners of its own.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ViewPager pager;

  protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, LinearLayout indicatorLayout, ProgressBar loadingBar,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.indicatorLayout = indicatorLayout;
    this.loadingBar = loadingBar;
    this.pager = pager;
  }
}
