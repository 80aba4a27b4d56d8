// Stand-in for the mobile ads SDK entry point (not rebuilt): initialising starts no ad network and
// reports completion at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    public interface OnInitializationComplete {
        /** adapterStatus maps each ad network adapter to its state; empty here. */
        void a(Map<String, String> adapterStatus);
    }

    private MobileAds() {
    }

    /** Initialises the SDK. */
    public static void a(Context context, OnInitializationComplete listener) {
        listener.a(Collections.<String, String>emptyMap());
    }
}
