/*
 * Hides the extra bottom bar by adding the hide-navigation flag to the window's system UI
 * visibility. This happens only when Build has a hasSmartBar method that returns true.
 */
package com.wi.share.common.ui.utils;

import android.os.Build;
import android.view.View;

/**
 * The SmartBar is the bottom bar of Meizu devices; other devices have none.
 */
public class SmartBarUtils {

    /**
     * Hides the SmartBar of the window that holds decorView, if the device has one.
     */
    public static void hide(View decorView) {
        if (hasSmartBar()) {
            // OR-ing keeps the visibility flags already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private static boolean hasSmartBar() {
        try {
            // Reflection is used because the method is not part of the standard Build class. Any
            // failure counts as no bar: a missing method, or a null result whose unboxing throws.
            return (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
