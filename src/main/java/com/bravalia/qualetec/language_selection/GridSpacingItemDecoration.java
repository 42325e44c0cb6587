/*
 * Spaces out the cells of a grid RecyclerView evenly by splitting the spacing between each item's
 * left and right offsets according to its column, and can add the same spacing on the outer edges.
 */
package com.bravalia.qualetec.language_selection;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position, so spanCount must match the layout manager's
        // span count for the offsets to line up.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 2 and spacing 30: column 0 gets left 30 and right 15, column
            // 1 gets left 15 and right 30, so each edge gets 30 and the middle gap totals 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Example with spanCount 2 and spacing 30: column 0 gets left 0 and right 15, column 1
            // gets left 15 and right 0, giving a 30 gap between the columns and none at the edges.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
