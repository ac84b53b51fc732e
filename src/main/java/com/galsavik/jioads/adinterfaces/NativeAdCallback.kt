/*
 * Forwards native ad parse results and errors to the tracker only while its ad view exists and is
 * not destroyed; an error fires impression trackers instead of reporting failure. Display changes
 * are ignored.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.nativeads.NativeAdStateCallback
import com.galsavik.jioads.nativeads.parser.NativeAdParser

internal class NativeAdCallback(private val owner: NativeAdTracker) : NativeAdStateCallback {
    override fun onDisplayChanged(shouldDisplay: Boolean) {
    }

    override fun onNativeAdParsed(nativeAdParser: NativeAdParser?) {
        if (owner.adView != null && !owner.adView!!.isDestroyed) {
            owner.onNativeAdParsed(nativeAdParser)
        }
    }

    override fun onAdError() {
        if (owner.adView != null && !owner.adView!!.isDestroyed) {
            owner.fireImpressionTrackers()
        }
    }
}
