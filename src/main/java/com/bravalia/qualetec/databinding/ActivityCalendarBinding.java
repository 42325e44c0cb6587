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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * activity_calendar: the older calendar screen's toolbar, month header and containers (month,
 * week, zoomed day, menu overlay), found by id. Back and the month arrows send their clicks to the
 * handler.
 */
public class ActivityCalendarBinding extends ViewDataBinding {

    private static final int[] CLICKABLE = {R.id.iv_back, R.id.iv_prev, R.id.iv_next};

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final LinearLayout monthViewLayout;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final FrameLayout weekContainer;
    @NonNull
    public final View zoomTarget;
    @NonNull
    public final FrameLayout zoomContainer;
    @NonNull
    public final LinearLayout menuOverlay;
    @NonNull
    public final ProgressBar progressBar;

    private OnViewClickListener mHandler;
    private long mDirtyFlags = -1;

    public ActivityCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        menuButton = root.findViewById(R.id.menu_button);
        monthViewLayout = root.findViewById(R.id.month_view_layout);
        ivPrev = root.findViewById(R.id.iv_prev);
        ivNext = root.findViewById(R.id.iv_next);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        weekContainer = root.findViewById(R.id.containerWeek);
        zoomTarget = root.findViewById(R.id.zoom_target);
        zoomContainer = root.findViewById(R.id.zoom_container);
        menuOverlay = root.findViewById(R.id.menu_overlay);
        progressBar = root.findViewById(R.id.progress);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable OnViewClickListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            final OnViewClickListener handler = this.mHandler;
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            for (int id : CLICKABLE) {
                getRoot().findViewById(id).setOnClickListener(listener);
            }
        }
    }
}
