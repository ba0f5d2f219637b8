/*
 * Stand-in for the maker's stark framework (not published): asks the system for permissions through the
 * top activity and calls back once all are granted. The stark base activity hands on the system's answer.
 */
package stark.common.basic.utils;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {
    private static final int REQUEST_CODE = 0x5354;
    private static StkPermissionHelper pending;
    private final String[] permissions;
    private ACallback callback;

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The reason shown to the user; the system's own dialog is used here. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (PermissionUtils.isGranted(permissions)) {
            callback.onGranted();
            return;
        }
        pending = this;
        ActivityCompat.requestPermissions(ActivityUtils.getTopActivity(), permissions, REQUEST_CODE);
    }

    public static void onResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) return;
        StkPermissionHelper helper = pending;
        pending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                helper.callback.onDenied();
                return;
            }
        }
        helper.callback.onGranted();
    }
}
