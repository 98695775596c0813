/*
 * Keeps one Toast; a new message cancels the previous one, so messages do not queue up.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.widget.Toast;

/**
 * 文字提示：连续提示时复用同一个 Toast，后一条替换前一条
 */
public class ToastUtils {

    private static Toast toast;

    public static void showTextToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static field from holding an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
