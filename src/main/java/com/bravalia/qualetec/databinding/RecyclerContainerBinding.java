/*
 * Holds a container LinearLayout and its RecyclerView for a subclass. The constructor forwards the
 * binding component, root and field count to ViewDataBinding and keeps these two views; the text
 * view argument is given no field.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerLayout, RecyclerView recyclerView
            , TextView primaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }

}
