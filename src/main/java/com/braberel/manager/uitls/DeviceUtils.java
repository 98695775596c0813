/*
 * Both values come from the context's resource DisplayMetrics, so they follow the current
 * orientation and swap when the screen rotates.
 */
package com.braberel.manager.uitls;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class DeviceUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
