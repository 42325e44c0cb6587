package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Combines three included bindings with a list; the view model is stored by the concrete subclass
 * through setViewModel.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

    protected OnViewClickListener mViewModel;

    @NonNull
    public final AdContainerBinding adContainer;

    @NonNull
    public final ListHeaderBinding2 listHeader;

    @NonNull
    public final RecyclerContainerBinding recyclerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order must match the concrete subclass's casts of its binding slots.
     */
    protected RecyclerListBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AdContainerBinding adContainer,
            ListHeaderBinding2 listHeader,
            RecyclerContainerBinding recyclerContainer,
            RecyclerView recyclerView,
            NestedScrollView scrollView) {

        super(bindingComponent, root, localFieldCount);

        this.adContainer = adContainer;
        this.listHeader = listHeader;
        this.recyclerContainer = recyclerContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener ViewModel);
}
