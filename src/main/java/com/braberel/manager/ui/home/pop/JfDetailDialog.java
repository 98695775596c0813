/*
 * Wraps a plain Dialog that shows one user's integral details and collects a typed value. create
 * builds the view, fills name, phone, integral and avatar when a dto was given, wires the buttons
 * and sizes the window. show and dismiss do nothing until create has run. Confirm hands the edit
 * text's raw string to the caller's OnClickListener without closing the dialog, so closing after a
 * submit is up to the caller through dismiss.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braberel.manager.R;
import com.braberel.manager.uitls.DeviceUtils;
import com.braberel.manager.view.CircleImgView;
import com.orhanobut.logger.Logger;
import com.wi.share.xiang.yuan.entity.UserIntegralDetailDto;

public class JfDetailDialog {
    private android.app.Dialog dialog;
    private Context context;
    private OnClickListener onClickListener;

    private LinearLayout llRoot;
    private ImageView ivDismiss;
    private CircleImgView ivAvatar;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvIntegral;
    private EditText etJf;
    private TextView tvCancel;
    private TextView tvConfirm;

    private UserIntegralDetailDto userIntegralDetailDto;


    /**
     * Only stores the arguments; no view exists until create is called.
     */
    public JfDetailDialog(Context context, UserIntegralDetailDto userIntegralDetailDto) {
        this.context = context;
        this.userIntegralDetailDto = userIntegralDetailDto;
    }

    public void create() {

        // Cancelable, so the back key closes it in addition to the cancel text and the close icon.
        dialog = new android.app.Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        // Inflated with a null parent, so the root's own layout width is not applied; the window
        // width set further down decides the dialog width.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_jf_user, null);
        dialog.setContentView(view);
        llRoot = view.findViewById(R.id.ll);
        ivDismiss = view.findViewById(R.id.iv_dismiss);

        ivAvatar = view.findViewById(R.id.iv_avatar);
        // tvName and tvCancel are looked up through the other imported R class, and their ids must
        // match those in pop_jf_user for these fields to be found.
        tvName = view.findViewById(com.wishare.butlerforyuanyang.R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvIntegral = view.findViewById(R.id.tv_integral);
        etJf = view.findViewById(R.id.et_jf);
        tvCancel = view.findViewById(com.wishare.butlerforyuanyang.R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        if (userIntegralDetailDto != null) {
            String userName = userIntegralDetailDto.getUserName();
            String mobileNum = userIntegralDetailDto.getMobileNum();
            // fixedIntegral is a boxed Integer; String.valueOf below prints "null" for a null
            // value instead of throwing.
            Integer fixedIntegral = userIntegralDetailDto.getFixedIntegral();
            userIntegralDetailDto.getUserId();
            userIntegralDetailDto.getRegionId();
            // Loads the avatar as a Bitmap with default_avatar as placeholder and error image. The
            // listener only logs and returns false, so Glide still puts the bitmap, or the error
            // image, into ivAvatar as usual.
            Glide.with(context).asBitmap()
                    .load(userIntegralDetailDto.getHeadPicName())
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Logger.e("加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Logger.e("加载成功");
                            return false;
                        }
                    })
                    .into(ivAvatar);
            tvName.setText(userName);
            tvPhone.setText(mobileNum);
            tvIntegral.setText(String.valueOf(fixedIntegral));
        }

        // Cancel and the close icon only dismiss; neither one notifies onClickListener.
        tvCancel.setOnClickListener(view1 -> dialog.dismiss());
        ivDismiss.setOnClickListener(view1 -> dialog.dismiss());
        // The text is read at tap time, and the listener is optional: with none set, confirm does
        // nothing.
        tvConfirm.setOnClickListener(view1 -> {
            String s = etJf.getText().toString();
            if (onClickListener != null) onClickListener.onClick(s);
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width comes from the display size. For example, a landscape height of 1080 gives
        // 1080*5/6 = 900 px, and a portrait width of 1080 gives (int)(1080*0.75) = 810 px. The
        // landscape branch multiplies before dividing, so integer division drops less.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceUtils.getDisplayHeight(context) * 5 / 6;
        } else {
            double v = DeviceUtils.getDisplayWidth(context);
            lp.width = (int) (v * 0.75);
        }
        // The changed width takes effect on the window only once the params are written back here.
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

    }


    public void show() {
        // The null check makes show before create a no-op rather than an error.
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface OnClickListener {
        void onClick(String content);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
