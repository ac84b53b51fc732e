/*
 * Public callbacks for video ad events: start, progress, skip, click, close, replay, retry and
 * end, plus track and blacklist changes. getAdType returns the listener's ad type, which may be
 * null.
 */
package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.adinterfaces.JioAdView

interface VideoEventListener {
    fun onVideoStart()
    fun onProgress(totalDuration: Long, progress: Long)
    fun setControlsVisible(shouldDisplay: Boolean)
    fun onSkip()
    fun onAdClicked()
    fun onCloseEvent(eventClose: String?)
    fun onReplay()
    fun onRetry()
    fun onVideoEnd()
    fun onVideoBlacklistChanged(
        shouldBlackListed: Boolean,
        videoUrl: String?,
        adId: String?
    )
    fun onTrackChanged(trackNumber: Int)
    fun getAdType(): JioAdView.AD_TYPE?
}
