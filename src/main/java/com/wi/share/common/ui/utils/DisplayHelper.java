/*
 * Looks up the platform dimension status_bar_height by name at run time and reads it as whole
 * pixels.
 */
package com.wi.share.common.ui.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DisplayHelper {

    /**
     * Height of the status bar in pixels, 0 when the system does not tell it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so only a positive id is read.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
