// Stand-in for the mobile ads SDK entry point (not rebuilt): initialising starts no ad network and
// reports completion at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    /** Initialises the SDK. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Starts nothing; the SDK initialises adapters before calling back.
        listener.onInitializationComplete(Collections.<String, String>emptyMap());
    }
}
