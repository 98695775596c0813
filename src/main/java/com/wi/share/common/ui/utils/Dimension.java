/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension and the system Resources'
 * display metrics, so no Context is needed. Results are unrounded floats.
 */
package com.wi.share.common.ui.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the screen's display metrics.
 */
public class Dimension {

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float sp2px(float sp) {
        // sp is also scaled by the user's font size setting, so this can return more pixels than
        // dp2px for the same value.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
