/*
 * Draws a drawable as a divider after each visible item of a one-direction RecyclerView.
 * getItemOffsets reserves room for the drawable's intrinsic size after every item, and onDraw
 * paints into that room: below each child in vertical lists, to its right in horizontal ones.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在每个条目后画一条给定的 drawable
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    /**
     * Any value other than LinearLayoutManager.VERTICAL is treated as horizontal.
     */
    private final int orientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     */
    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        // drawableId must name a drawable that has an intrinsic size, since both the spacing and
        // the painting read it.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn. The last item also gets a divider, because nothing
        // skips it.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts just below the child's bottom margin and spans the parent's
                // width minus padding. E.g. bottom 200, margin 8 and an intrinsic height of 2 give
                // a line from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // The line starts just right of the child's end margin and spans the parent's
                // height minus padding. E.g. right 100, margin 4 and an intrinsic width of 2 give
                // a line from 104 to 106.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves space only after each item, matching where onDraw paints. Nothing is reserved
        // before the first item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
