/*
 * Converts dp to pixels using the screen density.
 */
package com.braberel.manager.uitls;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
