/*
 * Stand-in for the ad SDK, which no public registry serves: it loads and shows nothing. Only the
 * members the app calls are here.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view of no size that never loads an ad. */
public class AdView extends View implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
