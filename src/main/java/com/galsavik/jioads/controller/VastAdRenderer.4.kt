package com.galsavik.jioads.controller

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.iab.OmEvent
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.JvmField
import org.json.JSONObject

/**
 * Renders a VAST ad or ad pod. Each trackList row is indexed by position: 2 is the key looked up
 * in omParams, 9 is the skippable flag, 12 is the house-ad flag and 13 is the id used for the "cv"
 * frequency cap.
 */
internal class VastAdRenderer(
    var renderer: JioVastAdController? = null,
    var videoPlayer: InstreamAdView? = null,
    var context: Context? = null,
    var adView: JioAdView? = null,
    var adEventListener: AdEventListener? = null,
    val logTag: String?,
    var trackList: ArrayList<Array<Any?>>? = null,
    val adPodSize: Int,
    var adTitle: String? = null
) {
    var lastState = 0
    var durationLatched = false
    var currentTrack = -1
    var videoDuration: Long = 0
    var loopCount = 0

    var adConfigJson: String? = null

    var thumbnail: Bitmap? = null
    var iconDrawable: Drawable? = null
    var popupWindow: PopupWindow? = null
    var controlsLayout: RelativeLayout? = null
    var skipButton: TextView? = null

    var progressBar2: ProgressBar? = null

    var adInfoView: TextView? = null
    var adCountView: TextView? = null
    var skipOffset = -1
    var hasSkipButton = false
    var isSkipVisible = false

    var ctaButton: TextView? = null
    var ctaFocusedButton: TextView? = null
    var ctaContainer: LinearLayout? = null

    var ctaHidden = false

    @JvmField
    var controlsHidden = true

    @JvmField
    var startVideoFired = false

    var mTimer: CountDownTimer? = null

    var omHelper: OmHelper? = null
    var finalIteration = false
    var closeRequested = false
    var videoAlreadyPaused = false


    var adInViewReported = false
    var currentTrackIndex = 0
    var ctaUrl: String? = null

    @JvmField
    var mIsMuted = false
    var isAdShown: Boolean = false
    var ccbString: String? = null
    var extraText: String? = null
    var infoText: String? = null

    fun playCurrentAd() {

        if (videoPlayer != null && trackList != null) {
            // A listener that returns null for isAdConfigured is handled like one that returns
            // true, so the player gets getVideoUrls() with the flag set.
            if (adEventListener?.isAdConfigured() == null
                || adEventListener?.isAdConfigured() == true
            ) {
                videoPlayer!!.updateVideoUrls(renderer!!.getVideoUrls(), true)
            } else {
                videoPlayer!!.updateVideoUrls(renderer!!.getUpdatedVideoUrls(), false)
            }
        }
    }

    fun isCurrentAdSkippable(): Boolean {
        try {
            if (trackList != null && trackList!!.size > currentTrackIndex) {
                // Column 9 is compared as text, so only a value whose string form is "true" (any
                // case) counts. A null cell, an index past the end or any exception all give
                // false.
                return trackList!![currentTrackIndex][9].toString().toBoolean()
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun setupButtonListeners() {
        if (hasSkipButton) {
            ctaButton?.visibility = View.GONE
            ctaFocusedButton?.visibility = View.VISIBLE
            ctaFocusedButton?.requestFocus()
            ctaFocusedButton?.setOnClickListener { _ ->
                if (isAdShown) return@setOnClickListener
                AdsLogger.logger.logDebug("$logTag:  Skip button clicked")
                adEventListener?.fireInteractionEvent()
                if (adView?.adType == JioAdView.AD_TYPE.BANNER
                    || adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM
                    || adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL
                ) {
                    renderer?.onAdCompleted()
                    notifyVideoAdEnd(true)
                } else {
                    adEventListener?.let { performCompletionTask(true) }
                }
            }
            // With a zero skip offset the flag is cleared only after the listener is attached, so
            // the focused button keeps working.
            if (skipOffset == 0) hasSkipButton = false
        }

        ctaFocusedButton?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
        }

        adInfoView?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
        }


    }

    fun setupSkipButton2() {
        skipButton?.apply {
            setOnClickListener(null)

            isFocusable = true
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            }

            setOnClickListener { _ ->
                if (isAdShown) return@setOnClickListener
                // The host activity is told it has regained window focus before the skip is
                // handled.
                if (context is Activity) {
                    (context as Activity).onWindowFocusChanged(true)
                }
                AdsLogger.logger.logDebug("$logTag:  Skip button clicked")
                // An interaction event is fired only when the controls are showing.
                if (!controlsHidden) adEventListener?.fireInteractionEvent()
                fireVastEvents(Constants.VAST_VIDEO_SKIP)
                if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                    val s = trackList?.get(currentTrackIndex)?.get(2)?.toString()

                    if (Utility.ifOmSdkIsAvailable()) {
                        val omParams = adEventListener?.adController?.omParams
                        if (omParams != null && omParams.isNotEmpty()) {
                            // The renderer's own OM helper is finished and dropped after SKIPPED,
                            // so it cannot fire again. The view's helper only gets the event and
                            // its session is left open.
                            if (omParams.containsKey(s)) {
                                omHelper?.let { it1 ->
                                    it1.fireEvent(OmEvent.SKIPPED)
                                    it1.finishSession()
                                    omHelper = null
                                } ?: run {
                                    renderer?.getJioAdView()?.omHelper?.fireEvent(OmEvent.SKIPPED)
                                }
                            }
                        }
                    }

                    // Skipping on the last track, on a single-track pod or when adTimeout is 1
                    // ends the whole ad. Otherwise the player moves to the next track.
                    if (trackList?.size ==((currentTrackIndex + 1))|| adEventListener?.adTimeout == 1L
                        || trackList?.size == 1
                    ) {
                        renderer?.onAdCompleted()
                        notifyVideoAdEnd(true)
                    } else {
                        videoPlayer?.skip()
                    }
                } else {
                    renderer?.onAdCompleted()
                    notifyVideoAdEnd(true)
                }
            }
        }


    }

    fun isCurrentAdHouseAd(): Boolean {
        // A non-null cell in column 12 must be a Boolean or the cast throws. A null trackList or
        // an out-of-range index also throws.
        return if (trackList!![currentTrackIndex][12] != null) {
            trackList!![currentTrackIndex][12] as Boolean
        } else
            false
    }

    fun updateAdCounterText() {
        // This is cleared for every track so the next ad's duration can be taken again.
        durationLatched = false
        if (adEventListener?.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP ||
            adEventListener?.adPodVariant == Constants.AdPodVariant.DEFAULT_ADPOD
        ) {
            adCountView?.visibility = View.INVISIBLE
        } else {
            // The counter shows only for pods of more than one track and only if it is already
            // visible. For example, index 1 of 3 tracks gives "Ad . 2 of 3". Locale.ENGLISH keeps
            // the digits Western.
            if (adCountView?.visibility == View.VISIBLE && trackList != null && trackList!!.size > 1) {
                adCountView?.text =
                    String.format(
                        Locale.ENGLISH,
                        "Ad . %d of %d",
                        currentTrackIndex + 1,
                        trackList!!.size
                    )
            } else {
                adCountView?.visibility = View.INVISIBLE
            }
        }
    }

    fun updateButtonsVisibility() {
        if (ctaButton != null && !ctaHidden && hasCtaData()) {
            if (!adConfigJson.isNullOrEmpty()) {
                try {
                    val jo = JSONObject(adConfigJson!!)
                    val type = jo.optString("type")
                    // Config types "1", "2" and "3" hide the CTA. If the JSON cannot be parsed,
                    // the CTA is shown.
                    if (type.equals("1") || type.equals("2") || type.equals("3")) {
                        ctaButton?.visibility = View.GONE
                    } else {
                        ctaButton?.visibility = View.VISIBLE
                    }
                    if (Utility.isPackage(context, "com.jiostb.jiogames", 4)) {
                        ctaFocusedButton?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    ctaButton?.visibility = View.VISIBLE
                }
            } else {
                ctaButton?.visibility = View.VISIBLE
            }
            // The old listener is removed before the new one is set, so a reused view never keeps
            // a stale handler.
            ctaButton?.setOnClickListener(null)
            ctaButton?.onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, _: Boolean ->
                }

            ctaButton?.setOnClickListener {
                if (isAdShown) return@setOnClickListener
                if (ctaButton?.text.toString()
                        .isNotEmpty()
                ) {
                    AdsLogger.logger.logDebug("$logTag:  CTA button clicked")
                }

            }
            if (ctaContainer != null && Utility.isVootPackage(context)) {
                ctaContainer?.setOnClickListener {
                    if (isAdShown) return@setOnClickListener
                    if (!TextUtils.isEmpty(ctaButton?.text.toString())) {
                        AdsLogger.logger.logDebug("$logTag: CTA container clicked")
                    }
                }
            }
        } else if (controlsLayout != null) {
            // Without CTA data, the controls stop taking clicks except for instream ads.
            if (adView?.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO) controlsLayout!!
                .setOnClickListener(null)
        }
    }

    fun onVideoComplete() {
        AdsLogger.logger.logInfo("${adView?.adSpotId}: JioVastAdRendererUtility onComplete and making mStartVideoFired=false")
        controlsHidden = true
        startVideoFired = false
        isSkipVisible = false
        // Completion and OM COMPLETE are reported only when loopCount is 0, so looped replays do
        // not report them again.
        if (loopCount == 0) {

            fireVastEvents("complete")
            if (Utility.ifOmSdkIsAvailable()) {
                val omParams = adEventListener?.adController?.omParams
                if (omParams != null && omParams.isNotEmpty()) {
                    if (omParams.containsKey(trackList!![currentTrackIndex][2]?.toString())) {
                        omHelper?.let {
                            it.fireEvent(OmEvent.COMPLETE)
                            it.finishSession()
                            omHelper = null
                        } ?: run {
                            if (renderer?.getJioAdView()?.omHelper != null) {
                                renderer?.getJioAdView()?.omHelper?.fireEvent(OmEvent.COMPLETE)
                                if (adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE || adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                                ) {
                                    // In this branch completion runs 300 ms later on the main
                                    // thread, after the view's helper has logged COMPLETE.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        performCompletionTask(false)
                                    }, 300L)
                                }
                            }
                        }
                    }
                }
            }
        }

        if (trackList != null && trackList!!.size > currentTrackIndex) {
            // The id for the "cv" frequency cap comes from the track list, or from the controller while playing a non-instream ad
            var houseAdId: String? = null
            // A null isPlaying() is treated as playing. While playing, a non-instream ad takes its
            // id from the controller and an instream ad takes it from column 13. When not playing,
            // the id comes from the controller.
            if (adEventListener?.isPlaying() != false) {
                if (adEventListener?.isPlaying() == true && adView?.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                    houseAdId = renderer?.getCurrentAdId()
                } else houseAdId =
                    trackList!![currentTrackIndex][13]?.toString()
            } else {
                houseAdId = renderer?.getCurrentAdId()
            }
            // No cap is counted when no id could be found.
            if (houseAdId != null) adEventListener?.adController?.addFcapCount(houseAdId, "cv")

            if (adView?.isPrimaryAd() == true) {
                Handler(Looper.getMainLooper()).post({
                    adEventListener?.fireInteractionEvent()
                })
            }

            if (adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                // The position is stored before the back press closes the interstitial. This needs
                // context to be an Activity, or the cast throws.
                val lastStatePosition = videoPlayer?.currentPosition
                //Sets the last state position
                renderer?.setLastStatePosition(lastStatePosition)
                (context as Activity).onBackPressed()
            } else if (adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM
                || adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE
                || adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
            ) {
                // For native ads the order is: close or final iteration, then refresh while
                // lastState is within the duration, then Voot play-again, then replay. Each of the
                // first two requires that no ad error is set.
                if ((closeRequested || finalIteration) && adEventListener?.adError == null) {
                    AdsLogger.logger.logInfo("onComplete() called for Native Vast Video")
                    performCompletionTask(false)
                } else if (lastState <= videoDuration && adEventListener?.adError == null) {
                    performCompletionTask(false)
                    AdsLogger.logger.logInfo("$logTag: onComplete() onAdRefresh Called")
                } else if (Utility.isVootPackageWithNativeVideoAd(context, adView?.adType)) {
                    AdsLogger.logger.logWarning(logTag + ": Enable Play Again for Voot & restarting the timer ")
                    adEventListener?.adController?.setStopRequested(true)
                    adView?.restartRefreshNativeVideo(true)
                    notifyVideoAdEnd(false)
                    showNativeAdView()
                } else {
                    replayVideoAd()
                }
            } else {
                when (adView?.adType) {
                    JioAdView.AD_TYPE.INSTREAM_VIDEO -> {
                        videoPlayer?.skip()
                        // This throws if the renderer or its count is null.
                        val playedPgmNumber: Int = renderer?.getPgmAdCount()!!

                        AdsLogger.logger.logInfo(" " + logTag + ": Tracknumber = " + currentTrackIndex + " and VideoUrlListSize = " + trackList?.size)

                        // Because && binds tighter than ||, this reads as "on the last track" OR
                        // "pod timer closed from VOD".
                        if (adEventListener != null && trackList != null && currentTrackIndex == trackList!!.size - 1 || adView?.adPodTimerClosedFromVOD == true) {
                            progressBar2?.visibility = View.GONE
                            val totalPodElapsedDuration: Long = renderer!!.getAdPodElapsedDuration()
                            AdsLogger.logger.logInfo(
                                logTag + ": total Adpod elapsed duration " + totalPodElapsedDuration
                                        + " remaining time: " + (adEventListener!!.adTimeout - totalPodElapsedDuration)
                            )

                            // An adTimeout of -1 skips the timer check. For example, adTimeout 30
                            // and elapsed 28 give a remaining time of 2. If adPodSize is at least
                            // 2, completion waits 2000 ms on the last frame, since the value is in
                            // seconds.
                            if (adEventListener!!.adTimeout != -1L && totalPodElapsedDuration < adEventListener!!.adTimeout) {
                                val remainingTime: Long =
                                    adEventListener!!.adTimeout - totalPodElapsedDuration
                                if (remainingTime <= adPodSize) {
                                    AdsLogger.logger.logInfo("$logTag: freezing last frame")
                                    Handler().postDelayed(
                                        { performCompletionTask(false) }, remainingTime * 1000
                                    )
                                } else {
                                    performCompletionTask(false)
                                }
                            } else if (trackList != null && currentTrackIndex == trackList!!.size - 1
                                || adView?.adPodTimerClosedFromVOD == true
                            ) {
                                performCompletionTask(false)
                            }
                        } else if (adEventListener?.isPlaying() == true && playedPgmNumber != -100
                            && playedPgmNumber > 0 && currentTrackIndex == playedPgmNumber - 1
                        ) {
                            AdsLogger.logger.logInfo("performCompletionTask for pgm ads")
                            performCompletionTask(false)
                        }
                    }
                    else -> {
                        performCompletionTask(false)
                    }
                }
            }
        } else {
            performCompletionTask(false)
        }

        // This runs on every path, after any completion task that was not delayed.
        renderer?.onAdCompleted()
        if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
            // Instream pods reuse this renderer, so per-ad state is reset for the next track.
            resetForAdPod()
        }
    }

    /**
     * Clears the per-track flags, cancels the skip timer and refreshes the ccb value before the
     * next ad in a pod.
     */
    fun resetForAdPod() {
        ccbString = Utility.getCcbValue(context, logTag)

        AdsLogger.logger.logInfo("$logTag: mCcbString from resetForAdPod: $ccbString")
        currentTrack = -1
        videoAlreadyPaused = false
        adInViewReported = false
        startVideoFired = false
        // This undoes the true set in onVideoComplete, so the next track starts with its controls
        // treated as shown.
        controlsHidden = false
        isAdShown = false
        skipOffset = -1
        mTimer?.cancel()
        mTimer = null

        // The skip button gets adTitle back as its text and stays hidden until the next ad's skip
        // logic shows it.
        skipButton?.let {
            it.text = adTitle
            it.visibility = View.GONE
        }
    }
}
