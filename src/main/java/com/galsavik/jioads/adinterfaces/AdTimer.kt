/*
 * Counts down in one-second steps, adding 1000 to the view's elapsedMillis on each tick while it
 * lives, and at the end forces a cache if the view still awaits one.
 */
package com.galsavik.jioads.adinterfaces

import android.os.CountDownTimer

internal class AdTimer(
    private val adView: JioAdView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (!adView.destroyed) {
            adView.elapsedMillis += 1000
        }
    }

    override fun onFinish() {
        if (adView.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO) {
            if (adView.awaitingCache && !adView.destroyed) {
                // forceCache is set before cacheAd runs, and awaitingCache is cleared only
                // afterward.
                adView.forceCache = true
                adView.cacheAd()
                adView.awaitingCache = false
            }
        }
    }
}
