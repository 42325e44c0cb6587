package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Toolbar with a progress bar; the view model is stored by the concrete subclass through
 * setViewModel.
 */
public abstract class ToolbarProgressBinding extends ViewDataBinding {

    protected OnViewClickListener mViewModel;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Argument order must follow the casts in the concrete subclass. Several parameters share a
     * type, so a swap compiles and binds the wrong views.
     */
    protected ToolbarProgressBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout rootFrame,
            ImageView leftIcon,
            ImageView centerIcon,
            ImageView rightIcon,
            FrameLayout contentFrame,
            LinearLayout containerLayout,
            ProgressBar progressBar,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText) {

        super(bindingComponent, root, localFieldCount);

        this.rootFrame = rootFrame;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.contentFrame = contentFrame;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener ViewModel);
}
