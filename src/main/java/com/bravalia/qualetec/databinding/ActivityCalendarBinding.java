/*
 * Finds the older calendar screen's views by id under the given root, once, in the constructor,
 * and keeps each in a final field for callers to read. After the lookups, the ids in CLICKABLE go
 * to the inherited init. setHandler hands each new click handler to the inherited handlerChanged,
 * and this class keeps no handler of its own.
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
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * activity_calendar: the older calendar screen's toolbar, month header and containers (month,
 * week, zoomed day, menu overlay), found by id. Back and the month arrows send their clicks to the
 * handler.
 */
public class ActivityCalendarBinding extends ClickHandlerBinding {

    /**
     * Ids passed to init in the constructor. iv_back has no field here, so this array is the only
     * place this class names it.
     */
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

    /**
     * Each findViewById result is cast to its field's type when assigned. If the layout has a view
     * of another type under one of these ids, construction fails here with ClassCastException.
     */
    public ActivityCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        menuButton = root.findViewById(R.id.menu_button);
        monthViewLayout = root.findViewById(R.id.month_view_layout);
        ivPrev = root.findViewById(R.id.iv_prev);
        ivNext = root.findViewById(R.id.iv_next);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        // The field name differs from its id, containerWeek.
        weekContainer = root.findViewById(R.id.containerWeek);
        zoomTarget = root.findViewById(R.id.zoom_target);
        zoomContainer = root.findViewById(R.id.zoom_container);
        menuOverlay = root.findViewById(R.id.menu_overlay);
        progressBar = root.findViewById(R.id.progress);
        init(root, CLICKABLE);
    }

    /**
     * A null handler is passed on unchanged; what it means is left to handlerChanged.
     */
    public void setHandler(@Nullable OnViewClickListener handler) {
        handlerChanged(handler);
    }
}
