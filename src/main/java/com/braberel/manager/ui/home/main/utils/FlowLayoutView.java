/*
 * A ViewGroup that places children left to right and starts a new row when the next child, margins
 * included, would pass the right padding. onMeasure and onLayout run the same wrapping walk and
 * both skip GONE children, so the rows laid out match the size that was measured. Children must
 * carry MarginLayoutParams; generateLayoutParams provides them for children inflated from XML.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流布局
 */

public class FlowLayoutView extends ViewGroup {
    public FlowLayoutView(Context context) {
        this(context, null);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // An UNSPECIFIED width leaves no wrap limit, so every child goes on one row.
        int maxSize = Integer.MAX_VALUE;
        if (widthSpecMode != MeasureSpec.UNSPECIFIED) {
            maxSize = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Despite its name, this holds the height size; getSize uses it as the height limit.
        int widthSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int r_x = getPaddingLeft();
        int r_y = getPaddingTop();


        int r_max_x = 0;
        int r_max_y = 0;
        int line_max_h = 0;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                MarginLayoutParams margin = (MarginLayoutParams) layoutParams;
                int childW = v.getMeasuredWidth();
                int childH = v.getMeasuredHeight();
                int childWX = childW + margin.leftMargin + margin.rightMargin;
                // Example: a width of 300, padding of 10 on each side and children 100 wide
                // including margins. r_x goes 10, 110, 210, and the third child would reach 310,
                // which is more than 290, so it wraps to a new row.
                if (r_x + childWX > maxSize - getPaddingRight()) {
                    // 换行
                    r_x = getPaddingLeft();
                    r_y = r_y + line_max_h;
                    line_max_h = 0;
                }
                r_x = r_x + childWX;
                line_max_h = Math.max(line_max_h, childH + margin.topMargin + margin.bottomMargin);
                r_max_x = Math.max(r_max_x, r_x + getPaddingRight());
                // Recomputed for every visible child, so it ends as the bottom of the last row
                // plus the bottom padding.
                r_max_y = r_y + line_max_h + getPaddingBottom();
            }
        }

        setMeasuredDimension(getSize(widthSpecMode, maxSize, r_max_x), getSize(heightSpecMode, widthSpecSize, r_max_y));


    }

    /**
     * EXACTLY returns the spec size, AT_MOST returns the smaller value (a limit of 300 and a
     * computed 250 give 250), and UNSPECIFIED returns the computed value.
     */
    private int getSize(int specMode, int optMax, int optComputed) {
        int result = optComputed;
        if (MeasureSpec.EXACTLY == specMode) {
            result = optMax;
        } else if (MeasureSpec.AT_MOST == specMode) {
            result = Math.min(optMax, optComputed);
        }
        return result;
    }

    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Makes the MarginLayoutParams casts in onMeasure and onLayout hold for inflated children;
        // children added from code with other params would make those casts throw.
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int rx = getPaddingLeft();
        int ry = getPaddingTop();
        int mw = getMeasuredWidth();
        int mh = getMeasuredHeight();

        int childCount = getChildCount();
        int line_max_h = 0;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                MarginLayoutParams margin = (MarginLayoutParams) layoutParams;
                int childW = v.getMeasuredWidth();
                int childH = v.getMeasuredHeight();
                int childWX = childW + margin.leftMargin + margin.rightMargin;
                // Wraps against the measured width, so rows match the measure pass when that width
                // equals maxSize.
                if (rx + childWX > mw - getPaddingRight()) {
                    // 换行
                    rx = getPaddingLeft();
                    ry = ry + line_max_h;
                    line_max_h = 0;
                }
                // The child is drawn inside its margins, while rx moves forward by the full width
                // including margins.
                int left = rx + margin.leftMargin;
                int top = ry + margin.topMargin;
                int right = left + childW;
                int bottom = top + childH;
                v.layout(left, top, right, bottom);
                rx = rx + childWX;
                line_max_h = Math.max(line_max_h, childH + margin.topMargin + margin.bottomMargin);
            }

        }
    }
}
