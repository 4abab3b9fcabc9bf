/*
 * Sets grid item offsets so that the columns share the horizontal spacing equally and every row
 * except the first is pushed down by a top gap.
 */
package com.qualezo.fourk.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义的GridLayoutManager分割线
 *
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing,int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // The left and right insets are split so that neighbouring cells always add up to the full
        // spacing. With spanCount 3 and spacing 14, the (left, right) pairs per column are (0,10),
        // (4,5) and (9,0), so each gap between columns is 14 and the outer edges get 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only the first row (positions 0 to spanCount-1) gets no top offset, so there is no gap
        // above the grid.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }
}
