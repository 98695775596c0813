/*
 * Holds only a static method, so no instance is needed; the dialog is built and shown in one chain
 * and no reference to it is kept.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示框
 */
public class Dialog {

    /**
     * Title, message and one confirm button that closes it.
     */
    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
