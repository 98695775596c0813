/*
 * Builds a system package-installer intent for an APK file and can launch it directly. The file
 * URI comes from the FileProvider on API 24 and above, and is a plain file URI below that.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {

    public static void install(Context context, File file) {
        context.startActivity(ApkInstaller.installIntent(context, file));
    }

    public static Intent installIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // NEW_TASK lets install start the activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null, missing or directory file leaves the intent without data, so callers still get
        // an installer intent but with no package attached.
        if (file != null && file.exists() && !file.isDirectory()) {
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(context, "com.wishare.butlerforyuanyang.fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The read grant lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
        }

        return intent;
    }
}
