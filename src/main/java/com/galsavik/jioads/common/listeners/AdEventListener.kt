/*
 * Declares what callers can tell and ask an ad instance: lifecycle callbacks for load, start,
 * error, progress, expand, collapse and finish; setters and getters for ad metadata, slots and
 * configuration; state queries such as isReady or isPlaying; and commands such as startAd, showAd,
 * stopAd and retryAd. It only declares signatures, so stored state and call order are left to
 * implementers. Several getters mirror setters, for example setAppConfig with getAppConfig.
 */
package com.galsavik.jioads.common.listeners

import android.os.CountDownTimer
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.JioAd
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.JioAdsLoader
import com.galsavik.jioads.cdnlogging.ErrorFlags
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.controller.JioAdViewController
import com.galsavik.jioads.multiad.pojo.AdSlot
import com.galsavik.jioads.multiad.pojo.MediaAsset
import com.galsavik.jioads.util.Constants

internal interface AdEventListener {
        // Basic lifecycle methods
        fun onAdLoaded(jioAd: JioAd?, isLastAd: Boolean)
        fun onAdStarted()
        /**
         * severity uses the same HIGH/MED/LOW scale that CdnErrorReporter.syncError2 filters on.
         * errorDescForLogging is the only non-nullable text parameter, so implementations always
         * get a description, even when jioAdError is null.
         */
        fun onAdError(
            jioAdError: JioAdError?,
            shouldStartFiboTimer: Boolean,
            severity: ErrorRequestModel.ErrorSeverity?,
            adId: String?,
            methodName: String?,
            className: String?,
            errorDescForLogging: String
        )
        fun onAdResponse(responseType: Int)
        fun onProgress(time: Long)
        /**
         * onRemainingTimeUpdate takes the time left, while onPlaybackProgress takes a progress
         * value; both put the total duration first.
         */
        fun onRemainingTimeUpdate(totalDuration: Long, remainingDuration: Long)
        fun onPlaybackProgress(totalDuration: Long, progress: Long)
        fun onAdExpand()
        fun onAdCollapsed()
        fun finishAd()
    
        // Ad state setters
        fun setAdState(newAdState: JioAdView.AdState?)
        fun setMediaPlayback(mediaPlayback: JioAdView.MediaPlayBack)
        fun setAdView(jioAdView: JioAdView?)
        /**
         * Like setAdView, but it also carries a track number, the same Int that
         * VideoEventListener.onTrackChanged reports.
         */
        fun setAdViewTrack(jioAdView: JioAdView?, trackNumber: Int)
    
        fun getTrackCount(): Int
        fun getAppConfig(): MediaAsset?
        fun getAdSlotInfo(): AdSlot?
        fun setAppConfig(appConfig: MediaAsset?)
        fun setAdSlotInfo(asi: AdSlot?)
        fun setAdId(adId: String?)
        /**
         * skipTime may be null, which matches the nullable Long returned by getSkipTime, while
         * campaignType and isProd are always supplied.
         */
        fun setAdInfo(
            campaignId: String?,
            adId: String?,
            skipTime: Long?,
            isProd: Boolean,
            campaignType: String
        )
        fun setAvailable(isAvailable: Boolean)
        /**
         * Completion and reward eligibility are separate flags, so a completed video can still be
         * reported as not eligible for reward.
         */
        fun onVideoCompleted(isVideoCompleted: Boolean, isEligibleForReward: Boolean)
        /**
         * Paired with getCountDownTimer; accepts null.
         */
        fun setCountDownTimer(timer: CountDownTimer?)
        fun isPodAd(): Boolean
        fun isBannerAd(): Boolean
        fun isVideoAd(): Boolean
        fun getAdContainer(): ViewGroup?
        fun getCurrentPosition(): Int
        fun getDynamicDisplaySizes(): List<Constants.DynamicDisplaySize>?
        fun getVideoWidth(): Int?
        fun getVideoHeight(): Int?
        fun isAdPodComplete(): Boolean
        fun getSkipTime(): Long?
        fun getSkipButtonDelay(): Int
        fun getAdDuration(): Long
        fun setCtaUrl(ctaUrl: String?)
        fun getAdIndex(): Int
        fun setProductId(productId: String?)
        fun setMuted(isMuted: Boolean)
    
        fun setAutoPlay(play: Boolean)
        fun getExtraParams(): Map<String,String>?
        fun getAdHeight(): Int
        fun getAdSizes(): IntArray?
        fun getAdId(): String?
        fun getAdPodVariant(): Constants.AdPodVariant
        fun getTrackingUrl(adId: String?, campaignId: String?): String?
        fun getAdPodPosition(): Int?
    
        fun getMediaType(): JioAds.MediaType?
        fun setVideoMuted(muteVideo: Boolean)
        fun isSkipHidden(): Boolean
        fun isSkipEnabled(): Boolean
        fun retryAd()
        fun setSkippable(skippable: Boolean)
        fun dismissAd()
        fun closeAd()
        /**
         * adStatus is a raw Int and can be read back through getAdStatus.
         */
        fun updateAdStatus(adStatus: Int, isCalledByDev: Boolean)
        fun getAdController(): JioAdViewController?
        fun getElapsedTime(): Long
        fun isReady(): Boolean
        fun isAdStopped(): Boolean
        fun isAdFailed(): Boolean
        fun isAdRequested(): Boolean
        fun isLoaded(): Boolean
        fun isAdLoading(): Boolean
        fun isVisible(): Boolean
        fun isPlaying(): Boolean
        fun replayAd()
        fun stopAd()
        fun resumeAd()
        fun isPaused(): Boolean
        fun isFullScreen(): Boolean
        fun getAdError(): JioAdError?
        fun setCompletedView(isCompletedView: Boolean)
        fun getAdPosition(): Int
        fun isClickable(): Boolean
        fun setWaiting(isWaiting: Boolean)
        fun isBuffering(): Boolean
        fun isMediaActive(): Boolean
        fun isAdConfigured(): Boolean
        fun isVastAd(): Boolean
        /**
         * A separate slot from the one behind setAdSlotInfo and getAdSlotInfo; the two pairs are
         * set and read independently.
         */
        fun setCurrentAdSlot(asi: AdSlot?)
        fun getCurrentAdSlot(): AdSlot?
        fun getAdCount(): Int?
        fun isAdDisplayed(): Boolean
        fun setAdLocked(locked: Boolean)
        fun getAdsLoader(): JioAdsLoader?
        fun getAdStatus(): Int
        /**
         * Returns the ErrorFlags type that CdnErrorReporter.syncError2 filters on; if null is
         * passed there, only SSAI callers report.
         */
        fun getCdnErrorFlags(): ErrorFlags?
        fun getAdTimeout(): Int?
        fun getCountDownTimer(): CountDownTimer?
        fun startAd()
        fun showAd()
        fun resetAdState()
        fun notifyAdEnded()
        fun onAdClicked()
}
