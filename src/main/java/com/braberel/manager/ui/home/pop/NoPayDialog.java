/*
 * Payment-result dialog whose text and button behaviour depend on the payStatus code. Status 1
 * shows a success title and passes its button to the caller's listener. Status 0 or 2 counts down
 * three seconds and then dismisses itself. Status 3 shows a changed-fee message and passes the
 * button to the listener. Any other value keeps the layout's defaults and sets no click handler.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.braberel.manager.R;

public class NoPayDialog extends android.app.Dialog {
    private Context context;
    private int  payStatus;//1：支付成功    0、2：倒计时后关闭  3：费项发生变更
    public NoPayDialog(Context context, int  payStatus) {
        super(context);
        this.context = context;
        this.payStatus = payStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside are ignored, so the dialog closes only through its button, the countdown
        // or the back key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.not_paid_dialog);


        TextView cancel = findViewById(R.id.cancel);
        TextView title = findViewById(R.id.title);
        TextView number = findViewById(R.id.number);
        if (payStatus ==1){
            Drawable drawable = context.getResources().getDrawable(R.drawable.checked_t);
            title.setCompoundDrawables(drawable,null,null,null);
            title.setText("支付成功");
            number.setText("该账单已完成");
            cancel.setText("返回首页");
            // Statuses 1 and 3 call dialogListener on tap, so setDialogListener must be called
            // before then.
            cancel.setOnClickListener(view -> dialogListener.cancel());
        }else if (payStatus ==0||payStatus ==2){
            cancel.setOnClickListener(view -> {
                dismiss();
            });
            // Ticks every 1000 ms across 3000 ms and shows the remaining whole seconds; for
            // example, 2999 ms left shows 2, because l/1000 truncates. Tapping the button
            // dismisses the dialog earlier.
            new CountDownTimer(3000,1000){

                @Override
                public void onTick(long l) {
                    cancel.setText("（"+l/1000+"s）关闭");
                }

                @Override
                public void onFinish() {
                    dismiss();


                }
            }.start();

        }else if (payStatus ==3){
            number.setText("费项发生变更请重新收款");
            cancel.setOnClickListener(view -> dialogListener.cancel());
            cancel.setText("关闭");
        }

    }




    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener{
        void cancel();
    }
}
