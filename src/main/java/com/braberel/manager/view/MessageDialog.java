/*
 * Builds two dialogs: a confirm/cancel dialog that reports 1 or 0 to a listener, and a full-screen
 * new-entry dialog. The new-entry dialog puts a blurred copy of a screenshot behind five entries.
 * It shows each entry only when ModelPermissionUtils grants that module, and reports the entry's
 * type number after closing.
 */
package com.braberel.manager.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braberel.manager.R;
import com.braberel.manager.uitls.ModelPermissionUtils;

import jp.wasabeef.blurry.Blurry;

/**
 * 提示类弹窗：二次确认，以及首页"+"的新建入口
 */
public class MessageDialog {

    /** 确认为 1，取消为 0 */
    public interface DialogDoubleConfirmClickListener {
        void confirm(int type);
    }

    /** 新建入口：1 报事，2 寄存，3 人员登记，4 车辆登记，5 装修 */
    public interface OnNewActionClickEvent {
        void onNewActionClick(int type);
    }

    public static void showDoubleConfirmDialog(Context context, String title, String message, String confirmText,
                                               String cancelText, final DialogDoubleConfirmClickListener listener) {
        // The listener runs from the button's click handler, after which the AlertDialog dismisses
        // itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, (dialog, which) -> listener.confirm(1))
                .setNegativeButton(cancelText, (dialog, which) -> listener.confirm(0));
        // Without a title the dialog shows only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * 全屏的新建入口：背景是当前页面截图的模糊图，只列出有权限的入口；点背景关闭
     */
    public static void showNewActionDialog(Context context, Bitmap background, final OnNewActionClickEvent listener) {
        // The translucent fullscreen theme lets the blurred background cover the whole screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_new_action);
        ImageView bg = dialog.findViewById(R.id.new_action_bg);
        if (background != null) {
            // Blurry draws a blurred, tinted version of the bitmap into bg; with no bitmap, the
            // layout's own background stays.
            Blurry.with(context).radius(5).color(Color.parseColor("#CCFFFFFF")).sampling(24).from(background).into(bg);
        }
        // Tapping the backdrop closes the dialog without choosing an entry. Back also closes it,
        // since the dialog stays cancelable.
        bg.setOnClickListener(v -> dialog.dismiss());
        setupAction(dialog, R.id.new_action_report, 1,
                ModelPermissionUtils.hasReportPermission() || ModelPermissionUtils.hasOrderSchedulingPermission(), listener);
        setupAction(dialog, R.id.new_action_deposit, 2, ModelPermissionUtils.hasDepositPermission(), listener);
        setupAction(dialog, R.id.new_action_people_registration, 3, ModelPermissionUtils.hasPeopleRegistrationPermission(), listener);
        setupAction(dialog, R.id.new_action_car_registration, 4, ModelPermissionUtils.hasCarRegistrationPermission(), listener);
        setupAction(dialog, R.id.new_action_decoration, 5, ModelPermissionUtils.hasDecorationPermission(), listener);
        // Set after setContentView so the window fills the screen instead of wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private static void setupAction(final Dialog dialog, int viewId, final int type, boolean permitted,
                                    final OnNewActionClickEvent listener) {
        TextView action = dialog.findViewById(viewId);
        // GONE removes an unpermitted entry from the layout, so the remaining entries close up.
        action.setVisibility(permitted ? View.VISIBLE : View.GONE);
        action.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs.
            dialog.dismiss();
            listener.onNewActionClick(type);
        });
    }
}
