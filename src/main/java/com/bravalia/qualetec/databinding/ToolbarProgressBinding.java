/*
 * Typed access to a toolbar screen with previous, back and next icons, week and calendar
 * containers, a month layout, a progress bar and title and event texts. It also holds a
 * click-listener variable that a subclass wires through setViewModel.
 */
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

public abstract class ToolbarProgressBinding extends ViewDataBinding {

    /**
     * Unlike the other bindings here, this field has no m prefix; subclasses read the listener
     * under this exact name.
     */
    protected OnViewClickListener viewModel;

    @NonNull
    public final FrameLayout weekContainer;

    @NonNull
    public final ImageView ivPrev;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final FrameLayout calendarContainer;

    @NonNull
    public final LinearLayout monthLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvEvent;

    /**
     * Arguments follow the layout order and are stored under other names, for example rootFrame
     * becomes weekContainer and containerLayout becomes monthLayout. Reordering the two
     * FrameLayouts or the three ImageViews in a call compiles but wires the wrong views.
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

        this.weekContainer = rootFrame;
        this.ivPrev = leftIcon;
        this.ivBack = centerIcon;
        this.ivNext = rightIcon;
        this.calendarContainer = contentFrame;
        this.monthLayout = containerLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvTitle = titleText;
        this.tvEvent = subtitleText;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener ViewModel);
}
