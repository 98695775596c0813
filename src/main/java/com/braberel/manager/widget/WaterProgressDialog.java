/*
 * Modal dialog that shows a circular progress bar with an optional title and an optional row of
 * cancel and OK buttons. The back key and outside taps cannot dismiss it, so only the buttons or
 * code close it. The Builder creates the dialog at once, stores the settings and applies them in
 * build() through the private chained setters, which also reset the progress to zero. Callers then
 * update the bar with setProgress.
 */
package com.braberel.manager.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.widget.update.CircleProgressBar;

public class WaterProgressDialog extends Dialog {
    private TextView tvTitle, tvCancel, tvOk;
    private CircleProgressBar updateProgress;
    private LinearLayout llCenterView;

    public WaterProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_parameter_update_dialog);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width comes from the display width stored in the application class.
            lp.width = LMmanagerApplicaotion.displayWidth;
            window.setAttributes(lp);
        }
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.dialog_title);
        tvCancel = (TextView) findViewById(com.wishare.butlerforyuanyang.R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        updateProgress = (CircleProgressBar) findViewById(R.id.pro_update_db);
        llCenterView = (LinearLayout) findViewById(R.id.layout_center_view);
        updateProgress.setColorSchemeResources(R.color.app_green, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Overloads Dialog.setTitle for a String argument and returns this for chaining. A null or
     * empty title hides the title view.
     */
    public WaterProgressDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        return this;
    }

    private WaterProgressDialog setButtonVisible(boolean isButtonVisible) {
        // Shows or hides the whole button row.
        llCenterView.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A null or empty label keeps the text from the layout. A click dismisses first, then calls
     * the listener if one was given.
     */
    private WaterProgressDialog setCancel(String cancel, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Same as setCancel, for the OK button.
     */
    private WaterProgressDialog setOk(String ok, final View.OnClickListener listenr) {
        if (!TextUtils.isEmpty(ok)) {
            tvOk.setText(ok);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listenr != null) {
                    listenr.onClick(v);
                }
            }
        });
        return this;
    }

    public void setProgress(int progress) {
        updateProgress.setProgress(progress);
    }

    /**
     * Collects settings for the dialog, which already exists once the Builder is constructed.
     * Calling build again returns the same instance with the settings applied again.
     */
    public static class Builder {
        private WaterProgressDialog dialog;
        private String title;
        private String cancelValue;
        private View.OnClickListener cancelListener;
        private String okValue;
        private View.OnClickListener okListener;
        /**
         * Defaults to false, so the buttons stay hidden unless setButtonsVisible(true) is called.
         */
        private boolean isButtonVisible;


        public Builder(Context context) {
            dialog = new WaterProgressDialog(context);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setButtonsVisible(boolean isButtonVisible) {
            this.isButtonVisible = isButtonVisible;
            return this;
        }

        public Builder setCancel(String cancel, View.OnClickListener listener) {
            this.cancelValue = cancel;
            this.cancelListener = listener;
            return this;
        }

        public Builder setOk(String ok, View.OnClickListener listener) {
            this.okValue = ok;
            this.okListener = listener;
            return this;
        }

        public WaterProgressDialog build() {
            // Every setting is applied even when unset: a null title hides the title and null
            // labels leave the layout defaults. Click handlers that dismiss the dialog are
            // installed on both buttons either way.
            dialog.setTitle(title)
                    .setButtonVisible(isButtonVisible)
                    .setCancel(cancelValue, cancelListener)
                    .setOk(okValue, okListener)
                    .setProgress(0);
            return dialog;
        }
    }
}
