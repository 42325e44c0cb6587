/*
 * Gives access to an ImageView, a ProgressBar and a WebView of a web-content screen; the
 * constructor only stores these views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ProgressBar progressBar;

  /**
   * The WebView shows the content, alongside the image and progress bar above.
   */
  public final WebView webView;

  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView imageView, ProgressBar progressBar, TextView titleView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
