/*
 * Wraps a PopupWindow in a builder: call build, then contentView, windowAlpha and showPostion in
 * any order, then show. show dims the activity window to the chosen alpha. The dismiss listener
 * set in the constructor always resets the alpha to 1, whether the popup closes through dismiss,
 * an outside tap or back.
 */
package com.wi.share.common.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A full-width popup over an activity: set its content, how much the activity dims behind it and
 * where it shows, then show it. Dismissing it undoes the dimming.
 */
public class PopWindows {

    /**
     * Each constant carries the Gravity value passed to showAtLocation; bottom is the only one.
     */
    public enum Postion {
        bottom(Gravity.BOTTOM);

        private final int gravity;

        Postion(int gravity) {
            this.gravity = gravity;
        }
    }

    private final Activity activity;
    private final View anchor;
    private final PopupWindow popupWindow;
    private float windowAlpha = 1f;
    private Postion postion = Postion.bottom;

    private PopWindows(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        // Spans the full width and is as tall as its content.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so that an EditText in the content takes input; outside taps close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets outside taps and back close the popup; a transparent one
        // leaves the content's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(() -> setActivityAlpha(1f));
    }

    public static PopWindows build(Activity activity, View anchor) {
        return new PopWindows(activity, anchor);
    }

    public PopWindows contentView(View view) {
        popupWindow.setContentView(view);
        return this;
    }

    /**
     * Alpha of the activity while the popup shows, 1 for no dimming.
     */
    public PopWindows windowAlpha(float alpha) {
        windowAlpha = alpha;
        return this;
    }

    public PopWindows showPostion(Postion postion) {
        this.postion = postion;
        return this;
    }

    public void show() {
        setActivityAlpha(windowAlpha);
        // The anchor supplies only the window token; offsets of 0 place the popup flush at the
        // gravity edge.
        popupWindow.showAtLocation(anchor, postion.gravity, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setActivityAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Changing the attributes object alone does nothing until setAttributes applies it. An
        // alpha of 0.5 would show the activity at half opacity.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
