// Stand-in for the mobile ads SDK's initialisation listener (OnInitializationCompleteListener).
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * The SDK's method takes an InitializationStatus, not a Map.
 */
public interface OnInitializationCompleteListener {
    /** adapterStatus maps each ad network adapter to its state; empty here. */
    void onInitializationComplete(Map<String, String> adapterStatus);
}
