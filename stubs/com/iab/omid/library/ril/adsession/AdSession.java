// Stand-in for AdSession of the IAB Open Measurement SDK (the partner build com.iab.omid.library.ril, which no
// registry serves): a measurement session that keeps the ad view registered with it; nothing is measured.
package com.iab.omid.library.ril.adsession;

import android.view.View;
import java.lang.ref.WeakReference;

public class AdSession {
    private WeakReference<View> adView;

    public void registerAdView(View adView) {
        this.adView = new WeakReference<>(adView);
    }
}
