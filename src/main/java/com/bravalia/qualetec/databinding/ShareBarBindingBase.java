/*
 * Holds the four icon views of a row and the click listener they report to. The constructor only
 * keeps the views it is given, and setViewModel is left to subclasses.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Base of shub_tab_list_layout, the muhurat screen's row of four icons; each reports its click to
 * the view model.
 */
public abstract class ShareBarBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView firstIcon;

    /**
     * Protected so a subclass can store and read the listener; it is null until assigned.
     */
    protected OnViewClickListener mViewModel;

    protected ShareBarBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView thirdIcon,
                                  ImageView fourthIcon, ImageView secondIcon, ImageView firstIcon) {
        super(bindingComponent, root, localFieldCount);
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondIcon = secondIcon;
        this.firstIcon = firstIcon;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener viewModel);
}
