// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls, with no network.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * SDK set-up; the stand-in has no service to start.
 */
public class MobileAds {

    /**
     * Does nothing here, unlike the SDK, which starts its services.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
