/*
 * Gives each grid cell left and right offsets whose sum is the same in every column, so cells keep
 * equal widths while each gap between cells is spacing wide. Assumes a plain grid in which the
 * adapter position modulo spanCount is the column.
 */
package com.braberel.manager.uitls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：同一行的格子宽度相同，格子之间留 spacing 像素；includeEdge 时四周也留
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30 and 3 columns, left/right are 30/10, 20/20 and 10/30. Each column
            // totals 40, and every inner gap is 10+20 or 20+10.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0. Each column totals 20,
            // inner gaps are 30, and the outer sides get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Here only rows after the first get a top gap; with edges, every row gets a bottom
            // gap and only the first row a top one.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
