/*
 * Shows a received-amount figure and closes itself after five seconds or when its button is
 * tapped.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.braberel.manager.R;

/**
 * @描述 实收弹框
 */

public class RevenueDialog extends android.app.Dialog {
    private Context mContext;
    private String num;
    private TextView cancel;

    public RevenueDialog(Context context, String  num) {
        super(context);
        this.mContext = context;
        this.num=num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.revenue_dialog);
        cancel = findViewById(R.id.cancel);
        TextView textView = findViewById(R.id.number);
        // A null reference, or any text containing "null" (such as "null" or "12null"), shows "0";
        // any other string is shown unchanged.
        if (num!=null&&!num.contains("null")){
            textView.setText(""+num);
        }else {
            textView.setText("0");
        }
        // Ticks each second across 5000 ms and relabels the button with the seconds left. A tap
        // dismisses early, but the timer keeps running and calls dismiss again when it finishes.
        new CountDownTimer(5000,1000){

            @Override
            public void onTick(long l) {
                cancel.setText("（"+l/1000+"s）关闭");
            }

            @Override
            public void onFinish() {
                dismiss();


            }
        }.start();
        cancel.setOnClickListener(View -> {
            dismiss();
        });
    }
}
