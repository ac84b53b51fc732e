/*
 * Callback contract for video ad events. Subclasses must handle preparation, load failure and
 * rendering. The remaining events have defaults that only log or do nothing, so implementers
 * override only the ones they need.
 */
package com.galsavik.jioads.screensaver

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.AdsLogger

abstract class JioAdVideoListener {
    abstract fun onAdPrepared(jioAdView: JioAdView?)
    abstract fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?)
    abstract fun onAdRender(jioAdView: JioAdView?)

    open fun onAdClicked(jioAdView: JioAdView?) {
        AdsLogger.d("Developer onAdClicked")
    }

    open fun onAdMediaStart(jioAdView: JioAdView?) {
        AdsLogger.d("Developer onAdMediaStart")
    }

    /**
     * The default ignores both values and only logs.
     */
    open fun onAdMediaProgress(totalDuration: Long, progress: Long) {
        AdsLogger.d("Developer onAdMediaProgress")
    }

    open fun onAdClosed(jioAdView: JioAdView?) {
        AdsLogger.d("Developer onAdClosed")
    }

    open fun onAdChange(jioAdView: JioAdView?) {}
    open fun onAdReceived(jioAdView: JioAdView?) {
        AdsLogger.d("Developer onAdReceived")
    }

    open fun onOfflineVideoDownloaded(msg: String?) {
    }
}
