/*
 * Switches an activity's window to a fully transparent status bar that the content is drawn
 * behind.
 */
package com.wi.share.common.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar settings of an activity.
 */
public class StatusBarHelper {

    /**
     * Makes the status bar transparent and lays the content out beneath it.
     */
    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would lay a system scrim over the bar. setStatusBarColor takes
        // effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all earlier visibility flags rather than adding to them. The content now
        // starts at the top edge of the screen, beneath the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
