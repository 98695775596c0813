/*
 * Two static wrappers over Toast.makeText, both with the short duration; the centered one sets
 * gravity CENTER with zero offsets before showing.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司
 */
public class Toastx {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown in the middle of the screen, over a dialog's input.
     */
    public static void showCenteredToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
