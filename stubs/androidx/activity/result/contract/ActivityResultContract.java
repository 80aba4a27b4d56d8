// Stand-in for androidx.activity.result.contract.ActivityResultContract: how a launcher starts
// its request from an activity.
package androidx.activity.result.contract;

import android.app.Activity;

public abstract class ActivityResultContract<I, O> {
    /** Starts the request under requestCode; returns the answer when it is known at once, else null. */
    public abstract O launch(Activity activity, I input, int requestCode);
}
