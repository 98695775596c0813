/*
 * Shows dialog_progress with its message view hidden and ignores touches outside the dialog;
 * instances come only from create, since the constructor is private.
 */
package com.braberel.manager.widget;

import android.app.Dialog;
import android.content.Context;

import com.braberel.manager.R;

/**
 * 页面通用的加载中弹窗
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.dialog_progress);
        findViewById(R.id.progress_message).setVisibility(android.view.View.GONE);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
