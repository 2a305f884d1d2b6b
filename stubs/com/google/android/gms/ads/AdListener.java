// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls, with no network.
package com.google.android.gms.ads;

/**
 * Told by an ad when the user closes it.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
