/*
 * Keeps one pending callback while the system's permission dialog is up. request stores it only
 * when a permission is missing, and the result hand-off clears it before checking, so each
 * callback runs at most once.
 */
package com.pelvoria.ioeyun.nuzai.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs the callback once every permission is granted: at once when they already are, or when the
 * system's request comes back granted (BaseActivity hands the result on).
 */
public final class PermissionUtil {
    private static final int REQUEST_CODE = 0x5E;
    private static Callback pending;

    public interface Callback {
        void onGranted();
    }

    public static void request(Activity activity, Callback callback, String... permissions) {
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermissions(Activity activity, Callback callback, String[] permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to ask for the whole list again; the system prompts
            // only for those not yet granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pending = callback;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        Callback callback = pending;
        // The callback is cleared before the checks, so a denial also drops it instead of leaving
        // it for a later result.
        pending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result means the request was cancelled, which counts as not granted.
        if (grantResults.length > 0) {
            callback.onGranted();
        }
    }

    private PermissionUtil() {
    }
}
