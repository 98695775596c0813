/*
 * Shows a dialog with repair, device, order and close entries, each forwarding its click to the
 * listener set through setOnClick. If there is no network when the dialog is created, the repair
 * and device entries are drawn greyed out, but their clicks are still forwarded.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.uitls.NetUtils;

public class SelectDialog extends Dialog {
    private TextView title;
    private TextView toDevice;
    private TextView toRepair;
    private TextView toOrder;
    private Context context;
    private ImageView delete;
    /**
     * Must be set through setOnClick before the user taps an entry, since each click handler calls
     * it directly.
     */
    public dialogClickListener dialogClickListener;

    public interface dialogClickListener {
        void toRepairClick();

        void toDeviceClick();

        void toOrderClick();

        void delete();

    }

    public SelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.select_dialog);
        // Back presses and outside taps dismiss the dialog without calling any listener method.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        title = (TextView) findViewById(R.id.title);
        toRepair = (TextView) findViewById(R.id.toRepair);
        toDevice = (TextView) findViewById(R.id.toDevice);
        toOrder = (TextView) findViewById(R.id.toOrder);
        delete = (ImageView) findViewById(R.id.delete);

        // 无网时报修和设备入口置灰
        if (!NetUtils.hasNetwork(context)) {
            toRepair.setBackground(context.getResources().getDrawable(R.drawable.b8bec8_rectangle_20));
            toDevice.setBackground(context.getResources().getDrawable(R.drawable.b8bec8_rectangle_20));
            toRepair.setTextColor(Color.parseColor("#F1F2F4"));
            toDevice.setTextColor(Color.parseColor("#F1F2F4"));
        }

        toRepair.setOnClickListener(v -> {
            dialogClickListener.toRepairClick();
        });

        toDevice.setOnClickListener(v -> {
            dialogClickListener.toDeviceClick();
        });

        toOrder.setOnClickListener(v -> {
            dialogClickListener.toOrderClick();
        });

        delete.setOnClickListener(v -> {
            dialogClickListener.delete();
        });

    }

    public void setOnClick(dialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
