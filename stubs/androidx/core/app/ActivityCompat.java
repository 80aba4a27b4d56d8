// Stand-in for androidx.core.app.ActivityCompat: the permission calls, on android.app.Activity.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No empty-name check, unlike AndroidX, which throws IllegalArgumentException.
        activity.requestPermissions(permissions, requestCode);
    }
}
