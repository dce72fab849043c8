// Stand-in for Google Mobile Ads, which no registry here serves: only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner. It reaches no network: once it has a size and is loaded it shows as a plain solid bar
 * of that size; until then it takes no room.
 */
public class AdView extends View {
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id is ignored; the real AdView keeps it and needs it before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // No network and no check: without a size it just stays unloaded and never fails, whereas
        // the real AdView throws IllegalStateException when size or unit id is missing and reports
        // results through its listener.
        loaded = adSize != null;
        setBackgroundColor(Color.DKGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}
