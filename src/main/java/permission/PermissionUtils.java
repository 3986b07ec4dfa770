/*
 * Returns a PackageManager grant code rather than a boolean, so callers compare the result with
 * PERMISSION_GRANTED.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Storage permission check for a download into the shared Pictures folder. From Android 10 on an
 * app's own downloads there need no permission; before that WRITE_EXTERNAL_STORAGE is needed.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static int checkPermission(Context context) {
        // On API 29 (Q) and above the check is skipped and GRANTED is returned. Below that, the
        // runtime grant state of WRITE_EXTERNAL_STORAGE is returned as granted or denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return PackageManager.PERMISSION_GRANTED;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
