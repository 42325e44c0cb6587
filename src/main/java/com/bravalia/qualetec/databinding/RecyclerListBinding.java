/*
 * Abstract binding with two constructors: one takes six views and stores each of them, and one
 * takes a single RecyclerView and delegates to the first with nulls.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleView;

    /**
     * rvKundli is accepted but not stored, so this form exposes no views (all fields stay null).
     */
    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvKundli) {
        // Delegating through this(...) assigns every final field once, by way of the six-view
        // constructor, all of them to null here.
        this(bindingComponent, root, localFieldCount, null, null, null, null, null, null);
    }

  /**
   * Stores each argument unchanged in the field with the same name; any of them can be null, as
   * the other constructor shows, so code that reads these fields must check for null.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout topLayout, LinearLayout bottomLayout,
      ProgressBar progressBar, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
