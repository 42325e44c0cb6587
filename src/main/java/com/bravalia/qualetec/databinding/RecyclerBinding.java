/*
 * Exposes a LinearLayout container and the RecyclerView inside a simple list layout.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
