/*
 * Abstract binding that only holds the four views handed to its constructor in public final
 * fields; it declares no variables, observers or binding logic of its own.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The profile's suggested accounts strip: a horizontal list, a placeholder when there is none, and a view-all button.
 */
public abstract class ActionBarBinding extends ViewDataBinding {

    public final TextView suggestedTitle;
    public final TextView viewAllButton;
    public final TextView placeholderView;
    public final RecyclerView suggestedList;

    /**
     * The view arguments arrive in the same order as the fields, and bindingComponent, root and
     * localFieldCount pass straight to ViewDataBinding.
     */
    protected ActionBarBinding(Object bindingComponent, View root, int localFieldCount, TextView suggestedTitle, TextView viewAllButton, TextView placeholderView, RecyclerView suggestedList) {
        super(bindingComponent, root, localFieldCount);
        this.suggestedTitle = suggestedTitle;
        this.viewAllButton = viewAllButton;
        this.placeholderView = placeholderView;
        this.suggestedList = suggestedList;
    }
}
