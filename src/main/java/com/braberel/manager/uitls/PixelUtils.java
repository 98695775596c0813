/*
 * Converts dp to pixels, rounding to the nearest pixel for non-negative values: 10 dp at density
 * 2.75 is 27.5, which gives 28.
 */
package com.braberel.manager.uitls;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class PixelUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
