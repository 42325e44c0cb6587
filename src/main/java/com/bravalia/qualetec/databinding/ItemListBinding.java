/*
 * Exposes an image, a RecyclerView and a title TextView for a list item, and keeps an
 * OnViewClickListener that concrete bindings set through setListener.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class ItemListBinding extends ViewDataBinding {
  /**
   * Written by the implementing setListener; null until then.
   */
  protected OnViewClickListener listener;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView titleView,
      TextView tvAlphabeticValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setListener(OnViewClickListener listener);
}
