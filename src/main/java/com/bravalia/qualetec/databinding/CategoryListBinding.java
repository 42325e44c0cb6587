/*
 * Holds typed references to an event-list screen's views and the EventListViewModel bound to them.
 * The views are a progress-bar include, a toolbar include, a RecyclerView and an empty-state
 * TextView. Subclasses implement setViewModel, and getViewModel only returns the stored field.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.viewmodel.events.EventListViewModel;

public abstract class CategoryListBinding extends ViewDataBinding {
  /**
   * Included layout of type LayoutProgressBarBinding, exposed under the name toolbar.
   */
  public final LayoutProgressBarBinding toolbar;

  public final RecyclerView recyclerView;

  public final LayoutToolbarBinding searchBar;

  public final TextView emptyView;

  /**
   * Filled only by an implementing setViewModel; getViewModel returns null until then.
   */
  protected EventListViewModel viewModel;

  protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding toolbar, RecyclerView recyclerView, LayoutToolbarBinding searchBar,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.emptyView = emptyView;
  }

  public EventListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(EventListViewModel viewModel);
}
