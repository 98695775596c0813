/*
 * Null-tolerant helpers for showing, hiding and filling views, plus setters for size and margins
 * and a standalone measure pass. visible and viewGone route the change through a ConstraintSet
 * when the parent is a ConstraintLayout. They set visibility directly otherwise, or when that path
 * throws. The setText overloads all funnel into the TextView/String version, which turns null into
 * an empty string. The size and margin setters edit the view's current layout params in place and
 * set them back so the change takes effect.
 */
package com.braberel.manager.ui.home.main.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * description： View操作工具
 */

public class ViewUtils {

    /**
     * view 显示判断
     */
    public static boolean isVisible(View view) {
        // Checks only the view's own flag, not its ancestors. null counts as not visible.
        return view != null && View.VISIBLE == view.getVisibility();
    }

    public static void visible(View... views) {
        // Null or empty varargs do nothing, and null entries in the array are skipped.
        if (views == null || views.length <= 0) return;

        for (View view : views) {
            if (view != null) {
                //父布局为ConstraintLayout时通过ConstraintSet设置可见性
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof ConstraintLayout) {
                    try {
                        // clone copies the constraints of every child of the parent. setVisibility
                        // changes only this view's entry, keyed by its id, and applyTo writes the
                        // whole set back to the layout.
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone((ConstraintLayout) viewParent);
                        constraintSet.setVisibility(view.getId(), View.VISIBLE);
                        constraintSet.applyTo((ConstraintLayout) viewParent);
                    } catch (Exception ignored) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static void viewGone(View... views) {
        if (views == null || views.length <= 0) return;

        for (View view : views) {
            if (view != null) {
                //父布局为ConstraintLayout时通过ConstraintSet设置可见性
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof ConstraintLayout) {
                    try {
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone((ConstraintLayout) viewParent);
                        constraintSet.setVisibility(view.getId(), View.GONE);
                        constraintSet.applyTo((ConstraintLayout) viewParent);
                    } catch (Exception ignored) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void viewInvisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike visible and viewGone, this and the other single-view visibility setters call
     * setVisibility directly, even inside a ConstraintLayout.
     */
    public static void viewVisibleOrGone(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void viewVisibleOrInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }


    public static void setText(TextView textView, Object text) {
        // The ternary yields a String, so this calls the String overload: 5 becomes "5", and null
        // becomes empty text.
        setText(textView, text == null ? "" : String.valueOf(text));
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    public static void setText(View view, Object text) {
        setText(view, text == null ? "" : String.valueOf(text));
    }

    public static void setText(View view, String text) {
        // Views that are not TextViews are left untouched.
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            setText(textView, text);
        }
    }

    public static void setWH(View view, int w, int h) {
        // No null check here: the view must already have layout params, e.g. from being added to a
        // parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);

    }

    public static void setW(View view, int w) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        view.setLayoutParams(layoutParams);
    }

    public static void setH(View view, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
    }

    public static void setWHLeftTop(View view, int w, int h, int left, int top) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams(view);
        marginLayoutParams.width = w;
        marginLayoutParams.height = h;
        marginLayoutParams.leftMargin = left;
        marginLayoutParams.topMargin = top;
        view.setLayoutParams(marginLayoutParams);

    }


    public static void setWLeft(View view, int w, int left) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams(view);
        marginLayoutParams.width = w;
        marginLayoutParams.leftMargin = left;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void setLeftTop(View view, int left, int top) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams(view);
        marginLayoutParams.topMargin = top;
        marginLayoutParams.leftMargin = left;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void marginBottom(View view, int bottom) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams(view);
        marginLayoutParams.bottomMargin = bottom;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void marginTop(View view, int top) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams(view);
        marginLayoutParams.topMargin = top;
        view.setLayoutParams(marginLayoutParams);
    }


    public static ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        // The cast throws ClassCastException unless the view's params are MarginLayoutParams.
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }


    @SuppressWarnings("deprecation")
    public static void measureView(View view) {
        @SuppressWarnings("deprecation") ViewGroup.LayoutParams layoutParams;
        @SuppressWarnings("deprecation") ViewGroup.LayoutParams params = view.getLayoutParams();
        layoutParams = params;
        // Missing params fall back to match-parent width and wrap-content height for this
        // measurement only. They are not set on the view.
        if (params == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //高度大于0时按精确值测量，否则不限制高度
        int widthChildSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        // Measured against a zero unspecified parent spec, widthChildSpec is exact only for a
        // fixed pixel width. Match-parent and wrap-content widths measure unbounded.
        int heightSpec;
        int LPHeight = layoutParams.height;
        // For example, height 120 measures at exactly 120 px. Zero and wrap-content (-2) let the
        // view pick its own height.
        if (LPHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(LPHeight, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // Afterwards the results are read through getMeasuredWidth and getMeasuredHeight.
        view.measure(widthChildSpec, heightSpec);
    }
}
