/*
 * Row binding with no view fields and no variables, so callers reach its views through the root
 * returned by getRoot.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlainRowBinding extends ViewDataBinding {

    protected PlainRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView,
            LinearLayout tankView,
            LinearLayout textView,
            LinearLayout materialCardView) {

        // Only the binding component, root and field count go to the superclass.
        super(bindingComponent, root, localFieldCount);
    }
}
