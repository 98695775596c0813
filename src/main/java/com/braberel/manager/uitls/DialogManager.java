/*
 * Builds the app's common dialogs: progress, confirm-before-dial, single choice and update prompt.
 * The progress helpers all end in showProgressDialog and return the Dialog, which the caller later
 * passes to dismiss. The single choice dialog is only created, so the caller must show it. The
 * update prompt starts DownloadService with the URL.
 */
package com.braberel.manager.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braberel.manager.R;
import com.braberel.manager.service.DownloadService;

/**
 * 常用弹窗：加载中、拨打电话、单选、版本更新
 */
public class DialogManager {

    /** 单选弹窗的选中回调 */
    public interface OnBackPosition {
        void back(int position);
    }

    /** 加载中弹窗，msg 为空时只显示转圈 */
    public static Dialog showProgressDialog(Context context, String msg) {
        // ProgressDialogStyle and dialog_progress set the look. The layout must contain
        // progress_message, or the lines below fail.
        Dialog dialog = new Dialog(context, R.style.ProgressDialogStyle);
        dialog.setContentView(R.layout.dialog_progress);
        TextView message = dialog.findViewById(R.id.progress_message);
        if (TextUtils.isEmpty(msg)) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(msg);
        }
        // Outside taps are ignored, but the back key still cancels, since setCancelable is left
        // unchanged.
        dialog.setCanceledOnTouchOutside(false);
        // Showing is skipped for an activity that is finishing. Other contexts are shown. The
        // dialog is returned either way.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog showDialog(Context context, String msg) {
        return showProgressDialog(context, msg);
    }

    public static Dialog showDialogNew(Context context, int msgResId) {
        return showProgressDialog(context, context.getString(msgResId));
    }

    /**
     * Does nothing for null or for a dialog that is not showing, so it can follow a
     * showProgressDialog call that skipped showing.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** 确认后拨打电话 */
    public static void sendCall(Context context, String phone) {
        // Builds the message from dialog_call_message, with the number as its argument.
        sendCall(context, phone, context.getString(R.string.dialog_call_message, phone));
    }

    public static void sendCall(final Context context, final String phone, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_call, (dialog, which) -> {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    UIHelper.jump(context, intent);
                })
                .show();
    }

    /** 单选列表弹窗，选中后回调位置并关闭 */
    public static AlertDialog getSingleChoiceDialog(Context context, int checkedItem, String title, String[] items,
                                                     final OnBackPosition onBackPosition, boolean cancelable) {
        // A checkedItem of -1 ticks no row. The dialog is only created and not shown.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                    // Closes first, then reports which, the tapped row index counting from 0.
                    dialog.dismiss();
                    onBackPosition.back(which);
                })
                .setCancelable(cancelable)
                .create();
    }

    /**
     * 版本更新弹窗：确认后后台下载安装包；isForce 为 1 时不能取消
     */
    public static void updateDialog(final Context context, String content, int isForce, final String downloadUrl) {
        // An isForce of 1 makes the dialog non-cancelable and drops the cancel button. Any other
        // value, e.g. 0, allows both.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_update_title)
                .setMessage(content)
                .setCancelable(isForce != 1)
                .setPositiveButton(R.string.dialog_update_confirm, (dialog, which) -> {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra(DownloadService.EXTRA_DOWNLOAD_URL, downloadUrl);
                    // The service gets the URL under EXTRA_DOWNLOAD_URL. The dialog closes on the
                    // tap as usual while the service downloads.
                    context.startService(intent);
                });
        if (isForce != 1) {
            builder.setNegativeButton(R.string.dialog_update_cancel, null);
        }
        builder.show();
    }
}
