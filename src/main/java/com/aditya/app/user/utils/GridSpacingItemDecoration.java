package com.aditya.app.user.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts equal gaps between the cells of a grid. The gap between two columns is split between the
 * two cells so every column keeps the same width; with includeEdge the same gap is also left at
 * the outer edges and above the first row. spanCount must match the grid's span count.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    /**
     * @param spanCount   columns of the grid
     * @param spacing     gap in pixels
     * @param includeEdge whether the gap is also kept along the outer edges
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % mSpanCount;

        if (mIncludeEdge) {
            // spanCount + 1 gaps across the row, shared out so each cell loses the same width:
            // e.g. 3 columns, gap 15: lefts 15, 10, 5 and rights 5, 10, 15.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            outRect.top = position < mSpanCount ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            // spanCount - 1 gaps, none at the edges: e.g. 3 columns, gap 15: lefts 0, 5, 10 and
            // rights 10, 5, 0.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            outRect.top = position >= mSpanCount ? mSpacing : 0;
            outRect.bottom = 0;
        }
    }
}
