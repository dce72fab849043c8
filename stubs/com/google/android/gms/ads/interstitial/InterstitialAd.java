// Stand-in for Google Mobile Ads, which no registry here serves: only what this app calls.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** A full-screen ad. It reaches no network: a load answers its callback at once with a new ad. */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Answers onAdLoaded at once on the caller's thread and never fails; the real load returns
        // first, answers later after a network request, and can fail.
        callback.onAdLoaded(new InterstitialAd());
    }
}
