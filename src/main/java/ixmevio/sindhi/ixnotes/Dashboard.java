/*
 * A process-wide static slot, so every activity reads the same interstitial.
 */
package ixmevio.sindhi.ixnotes;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Holds the interstitial ad that was loaded last, or null when none is ready. */
public class Dashboard {
    public static InterstitialAd mInterstitialAd;
}
