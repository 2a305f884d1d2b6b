// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls, with no network.
package com.google.android.gms.ads;

/**
 * A request for one ad; this app asks for no targeting, so it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
