// Stand-in for androidx.activity.result.contract.ActivityResultContracts: StartActivityForResult
// (startActivityForResult, answered with an ActivityResult) and RequestPermission
// (requestPermissions, answered with whether it was granted).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public ActivityResult launch(Activity activity, Intent input, int requestCode) {
            // Launches directly through startActivityForResult, unlike AndroidX, where the
            // contract only builds the intent and a registry launches it.
            activity.startActivityForResult(input, requestCode);
            return null;
        }
    }

    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Boolean launch(Activity activity, String input, int requestCode) {
            if (activity.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED) {
                return Boolean.TRUE;
            }
            activity.requestPermissions(new String[]{input}, requestCode);
            return null;
        }
    }
}
