/*
 * Holds the views of a detail row: name, image, date, time and status texts, two LinearLayout
 * containers and a progress bar. It also routes a click listener to the concrete binding.
 * setVariable is the generic entry point and maps variable id 17 onto the abstract setListener, so
 * lookup by id and direct calls reach the same setter.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class DetailItemBinding extends ViewDataBinding {
  public final TextView nameView;

  public final ImageView imageView;

  public final LinearLayout containerTop;

  public final LinearLayout containerBottom;

  public final ProgressBar progressBar;

  public final TextView dateView;

  public final TextView timeView;

  public final TextView statusView;

  /**
   * Stored by the implementing setListener; null until then.
   */
  protected OnViewClickListener listener;

  protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, ImageView imageView, LinearLayout containerTop,
      LinearLayout containerBottom, ProgressBar progressBar, TextView dateView, TextView timeView,
      TextView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.imageView = imageView;
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.progressBar = progressBar;
    this.dateView = dateView;
    this.timeView = timeView;
    // The last constructor argument, stateView, becomes statusView.
    this.statusView = stateView;
  }

  public abstract void setListener(OnViewClickListener listener);

    /**
     * Returns true only for id 17, after handing the object to setListener; any other id returns
     * false so the caller knows this binding has no such variable. A non-listener object under id
     * 17 throws ClassCastException at the cast, while null passes the cast and is handed on to
     * setListener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the viewModel variable, the id the concrete binding notifies.
        if (variableId == 17) {
            setListener((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
