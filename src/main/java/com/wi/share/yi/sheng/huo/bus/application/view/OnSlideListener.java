/*
 * Callback that reports a view's slide state as one of three int constants: off, scroll started,
 * or on.
 */
package com.wi.share.yi.sheng.huo.bus.application.view;

import android.view.View;

public interface OnSlideListener {
    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;

    /**
     * @param status one of the SLIDE_STATUS_ constants
     */
    void onSlide(View view, int status);
}
