/*
 * Callbacks for a ready ad view and a ready media object string.
 */
package com.galsavik.jioads.adinterfaces

abstract class AdViewCallback {
    abstract fun onAdViewReady(jioAdView: JioAdView)

    abstract fun onMediaObjectReady(mediaObject: String)
}
