/*
 * Draws one dot per banner page and moves the ViewPager forward every four seconds on the main
 * thread, returning to the first page after the last. It registers itself as the pager's page
 * listener, so each selection, whether by swipe or by the timer, repaints the dots. Callers set
 * the page count before show(); the timer task keeps re-posting itself until stopSliding clears
 * the flag and removes the queued task.
 */
package com.hindicalendar.banner_lib.custom_ui.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The dots under the banner slider and its automatic sliding. pageCount is the index of the last
 * page: after it the slider goes back to the first page.
 */
public class SliderIndicator implements ViewPager.OnPageChangeListener {

    /**
     * Milliseconds between automatic slides.
     */
    private static final long SLIDE_DELAY = 4000L;

    private final Context context;
    private final LinearLayout indicatorLayout;
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With pageCount 3 there are four dots, indices 0 to 3; with 0 there is a single dot and no
     * sliding.
     */
    private int pageCount;
    /**
     * Checked by slideTask, so a run that starts after sliding turns false neither moves the pager
     * nor re-posts.
     */
    private boolean sliding;

    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            if (!sliding) {
                return;
            }
            // At or past the last index the pager goes back to 0: with pageCount 2 the order is 0,
            // 1, 2, 0, and a current item above pageCount also resets to 0.
            int next = viewPager.getCurrentItem() >= pageCount ? 0 : viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next, true);
            // Re-posting keeps one task cycling without any outside call.
            handler.postDelayed(this, SLIDE_DELAY);
        }
    };

    public SliderIndicator(Context context, LinearLayout indicatorLayout, ViewPager viewPager) {
        this.context = context;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
        // Registering here makes onPageSelected repaint the dots for manual swipes as well as
        // timed slides.
        viewPager.addOnPageChangeListener(this);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Draws one dot per page, marks the current one and starts sliding.
     */
    public void show() {
        // Clears old dots first, so calling show() again after a count change does not add a
        // second row.
        indicatorLayout.removeAllViews();
        // 8 dp in pixels: on a density-2.0 screen each dot is 16 px square with 8 px on either
        // side.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        // Inclusive bound because pageCount is the last index.
        for (int i = 0; i <= pageCount; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            indicatorLayout.addView(dot);
        }
        // New dots have no background yet; marking here colors them at once instead of waiting for
        // the first page change.
        markDot(viewPager.getCurrentItem());
        resumeSliding();
    }

    public void stopSliding() {
        sliding = false;
        handler.removeCallbacks(slideTask);
    }

    public void resumeSliding() {
        // Removing first leaves at most one queued task, so repeated resumes do not make sliding
        // faster.
        handler.removeCallbacks(slideTask);
        // A single page, with pageCount 0, or a negative count turns the timer off.
        sliding = pageCount > 0;
        if (sliding) {
            handler.postDelayed(slideTask, SLIDE_DELAY);
        }
    }

    private void markDot(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Builds a fresh oval for every dot on each mark: white at the current position, gray
            // elsewhere.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.GRAY);
            indicatorLayout.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        markDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
