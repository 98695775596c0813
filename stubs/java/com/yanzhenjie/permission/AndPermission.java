// Stand-in for AndPermission (com.yanzhenjie.permission): answers runtime requests from the platform's current permission state.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public RuntimeOption runtime() {
        return new RuntimeOption();
    }

    /** True when a denied permission would not be asked for again (no rationale is to be shown). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) return false;
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public class RuntimeOption {
        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(permissions);
        }

        public SettingService setting() {
            return new SettingService();
        }
    }

    public class PermissionRequest {
        private final String[] permissions;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(String[] permissions) {
            this.permissions = permissions;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /** All granted: onGranted with them; otherwise onDenied with the ones that are not. */
        public void start() {
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    public class SettingService {
        /** Opens the app's page in the system settings. */
        public void start(int requestCode) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
