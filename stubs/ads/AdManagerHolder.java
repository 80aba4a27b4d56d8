// Stand-in for the native ad manager (not rebuilt): it loads no ad, so an ad row stays empty.
package ads;

import android.app.Application;

import holders.AdViewHolder;

public final class AdManagerHolder {
    public static final AdManagerHolder instance = new AdManagerHolder();

    private AdManagerHolder() {
    }

    /** Starts no ad network. */
    public void initialize(Application application) {
    }

    /** No ad is loaded, so nothing is bound: the row keeps its empty layout. */
    public void bindAd(AdViewHolder holder, int position) {
    }
}
