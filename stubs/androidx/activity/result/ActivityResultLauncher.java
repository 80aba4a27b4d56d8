// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(input) starts the
// contract's request from the activity under the request code the activity gave it; the
// activity hands the answer to the callback (AppCompatActivity.onActivityResult and
// onRequestPermissionsResult).
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher<I> {
    private final Activity activity;
    private final ActivityResultContract<I, ?> contract;
    private final ActivityResultCallback callback;
    private final int requestCode;

    public <O> ActivityResultLauncher(Activity activity, ActivityResultContract<I, O> contract,
                                      ActivityResultCallback<O> callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void launch(I input) {
        Object known = contract.launch(activity, input, requestCode);
        if (known != null) {
            // The known answer reaches the callback before launch returns, whereas androidx posts
            // it to the main thread.
            callback.onActivityResult(known);
        }
    }

    /** Hands a result to the callback when code is this launcher's request code. */
    public boolean deliver(int code, Object result) {
        if (code != requestCode) {
            return false;
        }
        callback.onActivityResult(result);
        return true;
    }
}
