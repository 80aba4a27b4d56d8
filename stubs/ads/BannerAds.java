// Stand-in for the banner ad helper (not rebuilt): no banner is loaded, the container stays empty.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public final class BannerAds {
    private BannerAds() {
    }

    public static void load(ViewGroup container, Activity activity) {
        container.removeAllViews();
    }

    public static void show(ViewGroup container, Activity activity) {
        load(container, activity);
    }

    public static void destroy(ViewGroup container) {
        container.removeAllViews();
    }
}
