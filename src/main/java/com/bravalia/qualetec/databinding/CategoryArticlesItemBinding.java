/*
 * Abstract holder of an article cell's image and title views. A subclass maps them from the layout
 * and passes them to the constructor, which stores them in public final fields for callers to
 * fill.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One article of a category: its image and title.
 */
public abstract class CategoryArticlesItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;

    protected CategoryArticlesItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
