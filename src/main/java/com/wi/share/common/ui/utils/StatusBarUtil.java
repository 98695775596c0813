/*
 * Pairs the transparent status bar from StatusBarHelper with DisplayHelper's bar height. A screen
 * drawing its own top bar uses that height as top padding.
 */
package com.wi.share.common.ui.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Status bar settings for screens that draw their own top bar.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar over the content; pad the top bar by {@link #getStatusBarHeight}.
     */
    public static void setTransparent(Activity activity) {
        StatusBarHelper.translucent(activity);
    }

    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the system gives no height, so padding by it is then a no-op.
        return DisplayHelper.getStatusBarHeight(context);
    }
}
