// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner slot from the layout. It stays hidden until a load completes, on the main thread's next
 * turn, and then shows its plain background in place of an ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden, unlike the SDK's AdView, which keeps the layout's visibility.
        setVisibility(INVISIBLE);
    }

    public void loadAd(AdRequest adRequest) {
        post(() -> setVisibility(VISIBLE));
    }
}
