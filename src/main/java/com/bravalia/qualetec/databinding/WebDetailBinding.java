/*
 * Exposes a detail screen that combines a WebView, a list, and several image, text and container
 * views inside a NestedScrollView, plus an included AdContainerBinding. It also holds an
 * OnViewClickListener item that a subclass's setItem assigns. The constructor stores thirteen of
 * its view arguments as final fields.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class WebDetailBinding extends ViewDataBinding {
    /**
     * A nested binding, so the included layout's views are reached through its own fields.
     */
    public final AdContainerBinding includedToolbar;
    public final TextView titleView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final LinearLayout containerFirst;
    public final LinearLayout containerSecond;
    public final LinearLayout containerThird;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final WebView webView;

    /**
     * Null until the subclass's setItem assigns it.
     */
    protected OnViewClickListener item;


    protected WebDetailBinding(Object bindingComponent, View root, int localFieldCount
            , AdContainerBinding includedToolbar, LinearLayout headerLayout, LinearLayout contentLayout, TextView titleView
            , CardView cardView, TextView subtitleView, LinearLayout actionLayout, LinearLayout infoLayout
            , ImageView imageFirst, ImageView imageSecond
            , LinearLayout containerFirst, LinearLayout containerSecond, LinearLayout containerThird, RecyclerView recyclerView
            , NestedScrollView scrollView, TextView textFirst
            , TextView textSecond, TextView textThird, WebView webView) {
        // localFieldCount tells ViewDataBinding how many observable variables the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.titleView = titleView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.webView = webView;
    }

    /**
     * Abstract; the concrete binding defines how item is applied.
     */
    public abstract void setItem(OnViewClickListener Item);

}
