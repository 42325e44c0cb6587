/*
 * Gives typed access to a list screen with an included AdContainerBinding, a container layout, an
 * icon, a RecyclerView and an empty-state text. It also declares a click handler variable that
 * subclasses store in mClickHandler. The constructor forwards its first three arguments to
 * ViewDataBinding and keeps five views; the subtitle text argument gets no field.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    protected OnViewClickListener mClickHandler;
    @NonNull
    public final AdContainerBinding toolbarBinding;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdContainerBinding toolbarBinding, LinearLayout containerLayout
            , ImageView iconImage, RecyclerView recyclerView, TextView emptyText
            , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

}
