/*
 * Abstract base binding for the interest picker layout. It exposes two text views, a progress bar,
 * the category RecyclerView and a continue button as final fields, all supplied by a subclass
 * constructor, and holds no state beyond these views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Interest picker: greeting, the category grid and a loading indicator.
 */
public abstract class ActivitySocialCategoryListBinding extends ViewDataBinding {

    public final TextView greetingText;
    public final TextView tvSelectCategories;
    public final ProgressBar loadingView;
    public final RecyclerView categoryRecycler;
    public final Button btnContinue;

    protected ActivitySocialCategoryListBinding(Object bindingComponent, View root, int localFieldCount, TextView greetingText, TextView tvSelectCategories, ProgressBar loadingView, RecyclerView categoryRecycler, Button btnContinue) {
        super(bindingComponent, root, localFieldCount);
        this.greetingText = greetingText;
        this.tvSelectCategories = tvSelectCategories;
        this.loadingView = loadingView;
        this.categoryRecycler = categoryRecycler;
        this.btnContinue = btnContinue;
    }
}
