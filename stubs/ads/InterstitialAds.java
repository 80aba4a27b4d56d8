// Stand-in for the interstitial ad helper (not rebuilt). No ad is ever loaded: show answers at once
// with the no-ad result (AD_NOT_READY = RESULT_NOT_LOADED = RESULT_SKIPPED), so callers go on as they
// do when no ad is ready.
package ads;

import android.app.Activity;

public final class InterstitialAds {
    public static final int AD_NOT_READY = 0;
    public static final int RESULT_NOT_LOADED = AD_NOT_READY;
    public static final int RESULT_SKIPPED = AD_NOT_READY;
    public static final int AD_CLOSED = 1;
    public static final int RESULT_CLOSED = AD_CLOSED;
    public static final int RESULT_DISMISSED = AD_CLOSED;
    public static final int AD_FAILED = 2;
    public static final int RESULT_FAILED = AD_FAILED;
    public static final int RESULT_REWARDED = 3;

    /** Whether an ad is ready to show; never, here. */
    public static boolean enabled = false;

    /** Callers override one of the two; by default onAdResult hands the result to onResult. */
    public abstract static class AdCallback {
        public void onResult(int result) {
        }

        public void onAdResult(int result) {
            onResult(result);
        }
    }

    private InterstitialAds() {
    }

    /** Loads no ad. */
    public static void load(Activity activity) {
    }

    public static void show(Activity activity, AdCallback callback) {
        show(activity, 0, callback);
    }

    public static void show(Activity activity, int placement, AdCallback callback) {
        callback.onAdResult(AD_NOT_READY);
    }
}
