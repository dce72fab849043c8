// Stand-in for Google Mobile Ads, which no registry here serves: only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive banner size for a width in dp: the standard 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed at 50 dp here; the real method computes the height from the device and the width,
        // so it can be taller.
        return new AdSize(width, 50);
    }
}
