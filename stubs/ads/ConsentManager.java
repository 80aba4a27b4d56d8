// Stand-in for the ad consent manager (not rebuilt). No consent form exists here: gathering completes
// at once with no error, ads may be requested, no privacy options and no menu update are needed.
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.FormError;

public final class ConsentManager {
    public interface OnConsentGathered {
        /** error is null when consent was gathered. */
        void onConsentGathered(FormError error);
    }

    private static ConsentManager instance;

    private ConsentManager() {
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void gatherConsent(Activity activity, OnConsentGathered listener) {
        listener.onConsentGathered(null);
    }

    /** The status never changes without a consent form, so there is nothing to refresh. */
    public void refreshStatus() {
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }

    public boolean isMenuUpdateRequired() {
        return false;
    }
}
