/*
 * Two callbacks connect video playback to an InterstitialAdView. VideoTimeoutTimer counts down
 * while the player prepares and logs once a second. When it expires, and isTimeoutFinished is not
 * set, it reports a timeout error through ErrorDispatcher if an error URL exists, then calls
 * handleVideoTimeout. InterstitialAdListener passes progress, click and control-visibility events
 * on to the view's videoListener. On skip it tears the player down, and on retry it stops the
 * timer before resuming. The timer and the progress, controls, skip and retry handlers return
 * early when adViewListener is null or a pod ad.
 */
package com.galsavik.jioads.interstitial

import android.os.CountDownTimer
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.controller.AdRequestInfo
import com.galsavik.jioads.controller.ErrorDispatcher
import com.galsavik.jioads.util.AdsLogger

// Video timeout timer callback
class VideoTimeoutTimer(private val interstitialAdView: InterstitialAdView, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    /**
     * CountDownTimer calls this every 1000 ms until millisInFuture has elapsed. It only logs which
     * player is preparing, and all the real work happens in onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (interstitialAdView.isUseExoPlayer){
            AdsLogger.log("${interstitialAdView.adSpotId}: JioInterstitialAdView ExoPlayer is getting prepared...")
        }else {
            AdsLogger.log("JioInterstitialAdView MediaPlayer is getting prepared...")
        }
    }

    override fun onFinish() {
        val adViewListener = interstitialAdView.adViewListener
        if (adViewListener == null || adViewListener.isPodAd){
            return
        }
        // onRetry sets isTimeoutFinished to true before it calls onFinish directly. That forced
        // call therefore skips both the error report and handleVideoTimeout, so only a countdown
        // that runs out reaches them.
        if (interstitialAdView.isTimeoutFinished == false) {
            AdsLogger.log("${interstitialAdView.adSpotId}: JioInterstitialAdView Video Timed out")
            val hitlogEventURL = interstitialAdView.vastAdController?.getErrorUrl(0)
            // Without an error URL from the VAST controller the 402 report is skipped, but
            // handleVideoTimeout below still runs.
            if (hitlogEventURL != null) {
                val errorDispatcher = ErrorDispatcher(
                    interstitialAdView.context,
                    interstitialAdView.adViewListener?.isSkipHidden
                )
                errorDispatcher.fireError402(
                    hitlogEventURL,
                    interstitialAdView.adSpotId,
                    interstitialAdView.adViewListener?.getAdId(),
                    AdRequestInfo.AdSessionInfo.getSessionId(),
                    interstitialAdView.adView?.metaData,
                    interstitialAdView.adView?.packageName,
                    interstitialAdView.adViewListener?.getTrackingUrl(null, null),
                    interstitialAdView.adView
                )
            }
            // This runs whether or not an error URL was found, so a real timeout always hands
            // control back to the view.
            interstitialAdView.handleVideoTimeout()
        }
    }

}

// Video event listener
class InterstitialAdListener(private val interstitialAdView: InterstitialAdView):
    VideoEventListener {
    override fun onVideoStart() {
    }

    override fun onVideoProgress(totalDuration: Long, progress: Long) {
        val adViewListener = interstitialAdView.adViewListener
        if (adViewListener == null || adViewListener.isPodAd){
            return
        }
        // Progress goes on to videoListener unchanged. Nothing is sent if that listener is null.
        interstitialAdView.videoListener?.onProgress(totalDuration, progress)
    }

    override fun onVideoEnd() {
    }

    override fun onAdClicked() {
        // A click is forwarded as onPlay and, unlike most handlers here, is not gated on the
        // pod-ad check.
        interstitialAdView.videoListener?.onPlay()
    }

    override fun setControlsVisible(shouldDisplay: Boolean) {
        val adViewListener = interstitialAdView.adViewListener
        if (adViewListener == null || adViewListener.isPodAd){
            return
        }
        interstitialAdView.videoListener?.setDisplayVisible(shouldDisplay)
    }

    override fun onSkip() {
        val adViewListener = interstitialAdView.adViewListener
        if (adViewListener == null || adViewListener.isPodAd){
            return
        }
        interstitialAdView.videoListener?.onPause()
        // Teardown runs only when the listener is not paused. The timeout timer is cancelled and
        // cleared first, so its onFinish cannot fire after cleanUp. After that, the VAST
        // controller, if present, receives a player-preparation-failed error.
        if (interstitialAdView.adViewListener != null && !interstitialAdView.adViewListener!!.isPaused) {
            if (interstitialAdView.timeoutTimer != null) {
                interstitialAdView.timeoutTimer?.cancel()
                interstitialAdView.timeoutTimer = null
            }
            interstitialAdView.cleanUp()
            if (interstitialAdView.vastAdController != null) {
                AdsLogger.log("prepareVideo error")
                val jioAdError: JioAdError = JioAdError.fromErrorType(JioAdError.JioAdErrorType.ERROR_PLAYER_PREPARATION_FAILED)
                jioAdError.setErrorDescription("Player preparation failed")
                interstitialAdView.vastAdController?.handleError(
                    jioAdError,
                    "Player preparation failed for Interstitial Ad in JioInterstitialAdView-onError"
                )

            }
        }
    }

    override fun onTrackChanged(trackNumber: Int) {
    }

    override fun onCloseEvent(eventClose: String?) {
    }

    override fun onVideoBlacklistChanged(
        shouldBlackListed: Boolean,
        videoUrl: String?,
        adId: String?
    ) {
    }

    override fun onReplay() {

    }

    override fun onRetry() {
        val adViewListener = interstitialAdView.adViewListener
        if (adViewListener == null || adViewListener.isPodAd){
            return
        }
        // The flag is set before onFinish is called so that this forced finish takes no timeout
        // path. Then cancel stops the countdown, and clearing the field drops the timer before
        // resumeAd runs.
        interstitialAdView.isTimeoutFinished = true
        if (interstitialAdView.timeoutTimer != null) {
            interstitialAdView.timeoutTimer?.onFinish()
            interstitialAdView.timeoutTimer?.cancel()
            interstitialAdView.timeoutTimer = null
        }
        interstitialAdView.adViewListener?.resumeAd()
    }

    override fun getAdType(): JioAdView.AD_TYPE {
        // Tells the video layer that this listener belongs to an interstitial ad.
        return JioAdView.AD_TYPE.INTERSTITIAL
    }

}
