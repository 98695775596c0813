/*
 * Dialog whose message is captured in the constructor and shown once onCreate inflates the layout
 * over a transparent window background; both buttons forward to the listener field that
 * setDialogListener fills.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.braberel.manager.R;

/**
 * Tells that the location fix failed, with the given reason; cancel and commit (open the location
 * settings or try again) go to DialogListener, which must be set before tapping.
 */
public class PositioningDialog extends android.app.Dialog {
    private String message;

    public PositioningDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so the default dialog frame is hidden and only
        // the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.positioning_dialog);
        ((TextView) findViewById(R.id.message)).setText(message);
        findViewById(R.id.cancel).setOnClickListener(view -> dialogListener.cancel());
        findViewById(R.id.commit).setOnClickListener(view -> dialogListener.commit());
    }

    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void cancel();

        void commit();
    }
}
