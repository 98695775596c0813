/*
 * Update-prompt dialog that shows the version as "V" plus the given string, along with the update
 * notes. A force flag of "1" hides the decline button. Both buttons are forwarded to the public
 * setVersion callback, which must be assigned before either button is tapped.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braberel.manager.R;

public class UserVersionDialog extends android.app.Dialog {
        private String updateContent;
        private String is_force_upgrade;
        private String version;
    private TextView textViewContent;
    public UserVersionDialog(Context context, String  updateContent, String  is_force_upgrade, String  version) {
        super(context);
        this.updateContent = updateContent;
        this.is_force_upgrade = is_force_upgrade;
        this.version = version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.user_version_dialog);
        textViewContent = findViewById(R.id.TextViewContent);
        // This local TextView shadows the version field, which is why the next line reads
        // this.version.
        TextView version= findViewById(R.id.version);
        version.setText("V"+this.version);

        textViewContent.setText(updateContent);

        TextView dialog_sure=  findViewById(R.id.dialog_sure);
        TextView dialog_no= findViewById(R.id.dialog_no);

        // Only the exact string "1" forces the update; any other value keeps the decline button
        // visible. equals is called on is_force_upgrade, so that argument must not be null.
        if(is_force_upgrade.equals("1")){
            dialog_no.setVisibility(View.GONE);
        }




        // Neither button dismisses the dialog here; closing it is left to the setVersion
        // implementation.
        dialog_no.setOnClickListener(v -> mSetVersion.ondialog_no());
        dialog_sure.setOnClickListener(v -> mSetVersion.onSureVersionClick());
    }


   public  setVersion mSetVersion;
    public void setSetVersion(setVersion setversion){
        this.mSetVersion=setversion;
    }
    public interface setVersion{
        void ondialog_no();
        void onSureVersionClick();
    }
}
