/*
 * Typed access to a list screen with three included bindings (ad container, header and fasting
 * container) and a RecyclerView of holidays. It also declares a click-listener variable that a
 * subclass wires through setViewModel.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    protected OnViewClickListener mViewModel;

    @NonNull
    public final AdContainerBinding adContainer;

    @NonNull
    public final ListHeaderBinding2 header;

    @NonNull
    public final RecyclerContainerBinding fastingLayout;

    @NonNull
    public final RecyclerView rvHolidays;

    /**
     * The included bindings arrive already built and are kept as public fields, so callers reach
     * their views through them.
     */
    protected RecyclerListBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AdContainerBinding adContainer,
            ListHeaderBinding2 header,
            RecyclerContainerBinding fastingLayout,
            RecyclerView rvHolidays,
            NestedScrollView scrollView) {

        super(bindingComponent, root, localFieldCount);

        this.adContainer = adContainer;
        this.header = header;
        this.fastingLayout = fastingLayout;
        this.rvHolidays = rvHolidays;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener ViewModel);
}
