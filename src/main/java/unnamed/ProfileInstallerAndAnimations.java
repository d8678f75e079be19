/*
 * D: asks the activity for runtime permissions (ActivityCompat.requestPermissions).
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Holds one static helper, D, which passes an activity, the permissions to request and a request
 * code straight to ActivityCompat.requestPermissions.
 */
public final class ProfileInstallerAndAnimations {
    private ProfileInstallerAndAnimations() {
    }

    public static void D(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
