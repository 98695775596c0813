/*
 * Shows the grad_orders_dialog layout on a transparent window and forwards taps on its cancel and
 * commit buttons to a caller-supplied DialogListener.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.braberel.manager.R;

public class GrabOrderDialog extends android.app.Dialog {
    public GrabOrderDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.grad_orders_dialog);




        // dialogListener is read only when a button is tapped, so setDialogListener must be called
        // before the user can tap, though it may come after show.
        findViewById(R.id.cancel).setOnClickListener(view -> dialogListener.cancel());
        findViewById(R.id.commit).setOnClickListener(view -> dialogListener.commit());


    }

    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener{
        void cancel();
        void commit();
    }
}
