/*
 * Recomputes the span count of a grid from a fixed column size and the padded space across the
 * scroll direction. The constructor starts with one span and a column width that falls back to
 * 48dp for zero or negative values. onLayoutChildren divides the width (vertical) or height
 * (horizontal) by it whenever the size or the column width has changed.
 */
package com.bravalia.qualetec.dailyshare.ui.category;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Grid layout manager that fits as many columns of the given width as the available space allows.
class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    /**
     * Starts true so the first measured layout always sets the span count.
     */
    private boolean dirty = true;
    private int lastWidth;
    private int lastHeight;

    public AutoFitGridLayoutManager(Context context, int value, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        setColumnWidth(computeColumnWidth(context, value));
    }

    private int computeColumnWidth(Context context, int value) {
        int columnWidth;
        if (value <= 0) {
            columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        } else {
            columnWidth = value;
        }
        return columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();

        // Skipped while the view is unmeasured, so the span stays unchanged until a pass with a
        // real size.
        if (columnWidth > 0 && width > 0 && height > 0 && (dirty || lastWidth != width || lastHeight != height)) {
            int totalSpace;
            if (getOrientation() == LinearLayoutManager.VERTICAL) {
                totalSpace = width - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = height - getPaddingTop() - getPaddingBottom();
            }
            // Example: 1080 px wide with 24 px padding on each side and 200 px columns gives 1032
            // / 200 = 5 spans; space under one column still gets 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            dirty = false;
        }
        lastWidth = width;
        lastHeight = height;
        super.onLayoutChildren(recycler, state);
    }

    public void setColumnWidth(int newColumnWidth) {
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            dirty = true;
        }
    }
}
