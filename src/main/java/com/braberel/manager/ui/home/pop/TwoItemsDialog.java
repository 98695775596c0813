/*
 * Call-confirmation dialog. It labels the confirm button with the given phone number and passes
 * cancel and confirm taps to a caller-supplied DialogListener.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.braberel.manager.R;

public class TwoItemsDialog extends android.app.Dialog {
    private Context mContext;
    private String phoneNumber;
    public TwoItemsDialog(Context context, String  phoneNumber) {
        super(context);
        this.mContext = context;
        this.phoneNumber = phoneNumber;
    }

    private TextView mDialog_close;
    private TextView mDialog_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.two_item_dialog);

        mDialog_close = findViewById(R.id.cancel);
        mDialog_sure = findViewById(R.id.commit);


        mDialog_close.setOnClickListener(view -> dialogListener.cancel());
        // Looks the commit view up again instead of using mDialog_sure; both come from the same
        // id, so the result is the same.
        findViewById(R.id.commit).setOnClickListener(view -> dialogListener.commit());


        // The label is "呼叫 " plus the number, for example 123456 gives "呼叫 123456"; string
        // concatenation turns a null number into "呼叫 null".
        mDialog_sure.setText("呼叫 "+phoneNumber);

    }

    /**
     * Returns whatever was last set, or null before setDialogListener is called.
     */
    public DialogListener getDialogListener() {
        return dialogListener;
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
