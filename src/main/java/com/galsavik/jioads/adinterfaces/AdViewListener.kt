/*
 * Adapts a JioAdView to the AdEventListener interface, so ad-handling code can read and change the
 * view's state through one object. Most methods forward straight to a field or method of the
 * wrapped view, and the class holds no state beyond that reference. Callbacks that report
 * progress, loaded ads, track changes or replays are posted to the main looper instead of running
 * on the caller's thread. setAdInfo is the one method with its own logic: it finds a campaign
 * asset in one of two slot maps and writes a skip time into it.
 */
package com.galsavik.jioads.adinterfaces

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.controller.AdRequestInfo
import com.galsavik.jioads.controller.JioAdViewController
import com.galsavik.jioads.multiad.pojo.AdSlot
import com.galsavik.jioads.multiad.pojo.MediaAsset
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import unnamed.AdViewTask
import unnamed.DispatchRunnable3
import unnamed.DispatchRunnable4
import unnamed.ProgressNotifier

class AdViewListener(private val adView: JioAdView) : AdEventListener {
    /**
     * Returns primaryId when it is non-empty; TextUtils.isEmpty treats both null and "" as empty.
     * Otherwise it returns fallbackId, which may itself be null. For example, primaryId "" with
     * fallbackId "x" gives "x".
     */
    override fun getAdId(): String? {
        with(AdRequestInfo) {
            if (!TextUtils.isEmpty(primaryId)) return primaryId
            return fallbackId
        }
    }

    override fun setCountDownTimer(timer: CountDownTimer?) {
        adView.countDownTimer = timer
    }

    override fun setProductId(productId: String?) {
        adView.productId = productId
    }

    override fun setCtaUrl(ctaUrl: String?) {
        adView.ctaUrl = ctaUrl
    }

    override fun setWaiting(isWaiting: Boolean) {
        adView.waiting = isWaiting
    }

    /**
     * Writes shouldAllowOnDrawCalled, the same field that isAdStopped reads back.
     */
    override fun setSkippable(shouldAllowOnDrawCalled: Boolean) {
        adView.shouldAllowOnDrawCalled = shouldAllowOnDrawCalled
    }

    override fun getAdSizes(): IntArray? {
        return adView.adSizes
    }

    override fun getMediaType(): JioAds.MediaType? {
        return adView.cacheMode
    }

    /**
     * Writes the view's clickable flag, which isClickable returns.
     */
    override fun setAdLocked(flag: Boolean) {
        adView.clickable = flag
    }

    /**
     * An ended ad leads to a refresh unless stopRefreshForcefully is set. Either way a log line
     * records which branch was taken.
     */
    override fun notifyAdEnded() {
        with(adView) {
            if (!isStopRefreshForcefully) {
                AdsLogger.logInfo("$logTag: Refreshing native ad as StopRefreshForcefully is false")
                // The state is reset to STARTED before refresh is requested. If refresher is null,
                // only the state change happens.
                setCurrentAdState(JioAdView.AdState.STARTED)
                refresher?.refresh()
            } else {
                AdsLogger.logInfo("$logTag: Not refreshing Ad as stopRefreshForcefully is true")
            }
        }
    }

    /**
     * Dynamic display ads keep their own width field. Every other ad type reads videoWidth.
     */
    override fun getVideoWidth(): Int {
        return if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            adView.dynamicVideoWidth
        } else {
            adView.videoWidth
        }
    }

    /**
     * Stores the reported time as adDuration, which getAdDuration returns.
     */
    override fun onProgress(time: Long) {
        adView.adDuration = time
    }

    override fun getCountDownTimer(): CountDownTimer? {
        return adView.countDownTimer
    }

    override fun setAutoPlay(value: Boolean) {
        adView.autoPlay = value
    }

    override fun getAdHeight(): Int? {
        return adView.adHeight
    }

    override fun getElapsedTime(): Long {
        // Falls back to 0 when no controller is attached.
        return adView.adController?.getVideoPosition() ?: 0L
    }

    /**
     * Shares the muted field with setMuted.
     */
    override fun setVideoMuted(muteVideo: Boolean) {
        adView.muted = muteVideo
    }

    override fun setCompletedView(isCompletedView: Boolean) {
        adView.videoAdEnd(isCompletedView)
    }

    override fun finishAd() {
        adView.adReceived()
    }

    override fun getSkipTime(): Long? {
        return adView.skipTime
    }

    override fun setMuted(flag: Boolean) {
        adView.muted = flag
    }

    override fun getSkipButtonDelay(): Int? {
        return adView.skipButtonDelay
    }

    /**
     * Runs on the caller's thread, not the main looper. When no adListener is set, the view passed
     * in is dropped.
     */
    override fun setAdView(jioAdView: JioAdView?) {
         adView.adListener?.let {
            it.seeAllAdReceived(jioAdView)
        }
    }

    /**
     * Posted to the main looper so the notifier runs on the UI thread after work already queued
     * there. Unlike onProgressUpdate, this posts even when no adListener is set.
     */
    override fun updateTimer(totalDuration: Long, progress: Long) {
        Handler(Looper.getMainLooper()).post(
            ProgressNotifier(
                0,
                totalDuration,
                progress,
                adView
            )
        )
    }

    override fun setAdState(newAdState: JioAdView.AdState?) {
        adView.setAdState(newAdState)
    }

    override fun setCurrentAdSlot(asi: AdSlot?) {
        adView.currentAdSlot = asi
    }

    override fun updateAdStatus(adStatus: Int, isCalledByDev: Boolean) {
        adView.onAdView(adStatus, isCalledByDev)
    }

    override fun onAdResponse(responseType: Int) {
        adView.setResponseType(responseType)
    }

    override fun onAdError(
        jioAdError: JioAdError?,
        shouldStartFiboTimer: Boolean,
        severity: ErrorRequestModel.ErrorSeverity?,
        adId: String?,
        methodName: String?,
        className: String?,
        errorDescription: String
    ) {
        adView.adFailedToLoad(jioAdError, shouldStartFiboTimer, severity, adId, methodName, className, errorDescription)
    }

    override fun onVideoCompleted(isVideoCompleted: Boolean, isEligibleForReward: Boolean) {
        adView.adDismissed(isVideoCompleted, isEligibleForReward)
    }

    /**
     * Delivery of the loaded ad is deferred to the main looper, so this returns before the
     * runnable runs.
     */
    override fun onAdLoaded(jioAd: JioAd?, isLastAd: Boolean) {
        Handler(Looper.getMainLooper()).post(
            DispatchRunnable4(
                adView,
                jioAd,
                isLastAd,
                2
            )
        )
    }

    override fun setMediaPlayback(mediaPlayback: JioAdView.MediaPlayBack) {
        adView.onPlaybackChange(mediaPlayback)
    }

    override fun getTrackingUrl(adId: String?, campaignId: String?): String? {
        return adView.adController?.getClickId(adId, campaignId)
    }

    /**
     * The track number is always logged. The runnable is posted only if adListener is non-null at
     * call time; the check is not repeated when the runnable runs.
     */
    override fun setAdViewTrack(jioAdView: JioAdView?, trackNumber: Int) {
        AdsLogger
            .logInfo(this.adView.logTag + ": onAdChange() callback, track number: " + trackNumber)
        if (this.adView.adListener != null) {
            Handler(Looper.getMainLooper()).post(
                DispatchRunnable3(
                    this.adView,
                    jioAdView,
                    trackNumber,
                    9
                )
            )
        }
    }

    override fun setAdId(adId: String?) {
        adView.currentAdId = adId
    }

    /**
     * Posts nothing when adListener is null, so progress updates are skipped while no listener is
     * attached.
     */
    override fun onProgressUpdate(totalDuration: Long, remainingDuration: Long) {
        if (adView.adListener != null) {
            Handler(Looper.getMainLooper()).post(
                ProgressNotifier(
                    1,
                    totalDuration,
                    remainingDuration,
                    adView
                )
            )
        }
    }

    override fun setAppConfig(appConfig: MediaAsset?) {
        adView.appConfig = appConfig
    }

    /**
     * Finds the asset for campaignId under campaignType and writes skipTime into it; a null
     * skipTime is stored as 0. With adId set, the value becomes the duration of that adId's entry
     * in the asset's assets map; without it, it becomes the campaign entry's expiry. Any missing
     * key or null map along the way leaves everything unchanged.
     */
    override fun setAdInfo(
        campaignId: String?,
        adId: String?,
        skipTime: Long?,
        isProd: Boolean,
        campaignType: String
    ) {
        with(adView) {
            // Production lookups use adSlotInfo, but only when its ads map exists. Example: isProd
            // true with adSlotInfo.ads null falls through to currentAdSlot, the same as isProd
            // false.
            val assetItem = if (isProd && adSlotInfo?.ads != null) {
                adSlotInfo?.ads!![campaignType]?.takeIf { it.containsKey(campaignId) }
                    ?.get(campaignId)
            } else {
                currentAdSlot?.ads?.get(campaignType)?.takeIf {
                    it.containsKey(
                        campaignId
                    )
                }?.get(campaignId)
            }
            // A key that is present but maps to null also yields null here, so nothing is written.
            assetItem?.let { asset ->
                if (adId != null) asset.assets?.takeIf { it.containsKey(adId) }
                    ?.get(adId)?.duration = skipTime ?: 0L
                else asset.expiry = skipTime ?: 0L
            }

        }
    }

    override fun setAvailable(isAvailable: Boolean) {
        adView.available = isAvailable
    }

    override fun setAdSlotInfo(asi: AdSlot?) {
        adView.adSlotInfo = asi
    }

    override fun isFullScreen(): Boolean {
        return adView.fullScreen
    }

    override fun isPaused(): Boolean {
        return adView.paused
    }

    override fun closeAd() {
        // Does nothing when no controller is attached.
        if (adView.adController != null) {
            adView.adController!!.preloadIfStorable()
        }
    }

    override fun isVisible(): Boolean {
        return adView.visible
    }

    override fun resumeAd() {
        adView.cancelRequest()
    }

    override fun isPlaying(): Boolean {
        // Reports false when no controller is attached.
        return adView.adController?.isLoaded() ?: false
    }

    override fun isLoaded(): Boolean {
        return adView.loaded
    }

    override fun getCurrentPosition(): Int {
        return adView.currentPosition
    }

    override fun isBuffering(): Boolean {
        return adView.buffering
    }

    override fun stopAd() {
        adView.nextAdPrepared()
    }

    override fun getAdContainer(): ViewGroup? {
       return adView.customNativeContainer
    }

    override fun getAdSlotInfo(): AdSlot? {
        return adView.adSlotInfo
    }

    override fun getTrackCount(): Int {
       return adView.requestedAdCount
    }

    override fun isAdPodComplete(): Boolean {
       // Reports false when no controller is attached.
       return adView.adController?.shouldUseWebView() ?: false
    }

    override fun getAppConfig(): MediaAsset? {
       return adView.appConfig
    }

    override fun getAdDuration(): Long {
       return adView.adDuration
    }

    override fun isSkipEnabled(): Boolean {
        return adView.skipEnabled
    }

    override fun getResponseType(): Int {
       return adView.responseType
    }

    override fun isAdRequested(): Boolean {
        return adView.waiting
    }

    override fun startAd() {
        adView.startPlayback()
    }

    override fun isReady(): Boolean {
        return adView.isExoPlayerEnabled
    }

    override fun replayAd() {
        // Posted to the main looper. ResponseListener reaches this through mJioAdViewListener when
        // an empty response arrives for a view that is already loaded.
        Handler(Looper.getMainLooper()).post(AdViewTask(adView, 24))
    }

    override fun retryAd() {
        adView.retry()
    }

    override fun resetAdState() {
    }

    override fun getAdPodPosition(): Int? {
        return adView.adPodPosition
    }

    override fun getAdPodVariant(): Constants.AdPodVariant {
        return adView.mAdPodVariant
    }

    override fun isAdDisplayed(): Boolean {
        return adView.isScreenOn
    }

    override fun getAdTimeout(): Int {
        return adView.requestedAdDuration
    }

    override fun getExtraParams(): Map<String, String?>? {
        return adView.extraParams
    }

    override fun isClickable(): Boolean {
       return adView.clickable
    }

    override fun isAdLoading(): Boolean {
       return adView.adLoading
    }

    override fun getAdIndex(): Int? {
       return adView.adIndex
    }

    override fun onAdStarted() {
        adView.adStarted()
    }

    override fun isAdFailed(): Boolean {
       return adView.isUsingVolley
    }

    override fun getCurrentAdSlot(): AdSlot? {
         return adView.currentAdSlot
    }

    override fun isVastAd(): Boolean {
        return adView.muted
    }

    override fun isSkipHidden(): Boolean {
       return adView.isUsingVolley
    }

    override fun getAdError(): JioAdError? {
         return adView.jioAdError
    }

    override fun getAdPosition(): Int {
       return adView.getMediaTimeout()
    }

    override fun clearAdView() {
       adView.adClicked()
    }

    override fun getAdController(): JioAdViewController? {
       return adView.adController
    }

    override fun isAdStopped(): Boolean {
       return adView.shouldAllowOnDrawCalled
    }

    override fun isAdEnabled(): Boolean {
       return adView.autoPlay
    }

    override fun dismissAd() {
        adView.dismiss()
    }

    override fun onAdCollapsed() {
        adView.onAdCollapsed()
    }

    override fun onAdExpand() {
        adView.onAdExpand()
    }

    override fun getAdCount(): Int? {
        return adView.adCount
    }

    override fun getAdsLoader(): JioAdsLoader? {
        return adView.adsLoader
    }

    override fun isAdConfigured(): Boolean {
        return adView.available
    }

    override fun getCdnErrorFlags(): com.galsavik.jioads.cdnlogging.ErrorFlags? {
        return adView.getCSLValue()
    }

    override fun isPodAd(): Boolean {
        return adView.podAd
    }

    override fun isBannerAd(): Boolean {
        return adView.bannerAd
    }

    override fun isVideoAd(): Boolean {
        return adView.videoAd
    }

    override fun getVideoHeight(): Int {
        return adView.videoHeight
    }

    override fun showAd() {
        adView.adSkippable()
    }

    override fun getDynamicDisplaySizes(): List<Constants.DynamicDisplaySize>? {
        return adView.publisherSetDynamicDisplaySize
    }

    /**
     * A public method outside the AdEventListener overrides; it forwards the refresh to the view.
     */
    fun onRefresh() {
        adView.onRefresh()
    }

    /**
     * Also outside the interface; it passes both identifiers to the view unchanged.
     */
    fun onAdSlotReady(masterAdViewId: String?, adslotOrSize: String?) {
        adView.onAdSlotReady(masterAdViewId, adslotOrSize)
    }
}
