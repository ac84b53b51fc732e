package com.galsavik.jioads.controller

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.companionads.CompanionManager
import com.galsavik.jioads.iab.OmEvent
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import kotlin.jvm.JvmField

class VastAdRenderer {
    var omHelper: OmHelper? = null
    var isResumeCalledByDev = false
    var closeIcon: ImageView? = null
    var adImageView: ImageView? = null
    var skipButton: TextView? = null
    var closeAdView: TextView? = null
    var progressBar: ProgressBar? = null
    var progressBar2: ProgressBar? = null
    var videoDuration: Long = 0
    var loopCount: Int = 0
    var finalIteration: Boolean = false
    var closeRequested: Boolean = false
    protected var nativeAdView: TextView? = null
    protected var autoCloseTimer: CountDownTimer? = null
    var currentTrackIndex: Int = 0
    var vastViewListener: VideoEventListener? = null
    protected var ctaButton: TextView? = null
    var controlsHidden: Boolean = false
    protected var ctaFocusedButton: TextView? = null
    var isMuted: Boolean = false
    @JvmField
    var isSkipAllowed: Boolean = false
    @JvmField
    var isMuted2: Boolean = false
    @JvmField
    var isPlayerBusy: Boolean = false
    var isVootNative: Boolean = false
    var adSpotId: String? = null
    protected var adLabelText: String? = null
    @JvmField
    var isCleanedUp: Boolean = false
    var adTitle: String? = null
    @JvmField
    var startVideoFired: Boolean = false
    private var interrupted: Boolean = false
    protected var popupWindow: PopupWindow? = null
    var videoAlreadyPaused: Boolean = false
    var ccbString: String? = null
    var adId: String? = null
    var isAdPlaying: Boolean = false
    var trackList: ArrayList<Array<Any?>>? = null
    val adPodSize: Int = 0
    var adConfigJson: String? = null
    var context: Context? = null
    val logTag: String = VastAdRenderer::class.java.simpleName
    var renderer: JioVastAdController? = null
    var adView: JioAdView? = null
    var adEventListener: AdEventListener? = null
    val isCachingEnabled: Boolean = false
    var videoPlayer: InstreamAdView? = null
    var adNumber: Int = 0

    /**
     * Ends the current ad after completion or a skip. The order matters: the timer, player and
     * popup are stopped before skip and close are fired, and cleanUp runs last. Exceptions are
     * logged and swallowed, so a failing step skips everything after it.
     */
    fun performCompletionTask(isSkipped: Boolean) {
        AdsLogger.logInfo("$logTag: JioVastAdRendererUtility performCompletionTask")
        try {
            // The completion callback is posted to the main looper, and only for a primary ad that
            // is not muted.
            if (adView != null && adView!!.isPrimaryAd && !isMuted) {
                Handler(Looper.getMainLooper()).post { notifyAdVideoComplete() }
            }
            if (autoCloseTimer != null) {
                // onFinish is called by hand so the timer's finish work still runs when the ad
                // ends early. Cancel then drops any pending ticks, and clearing the field stops a
                // second call from finishing it again.
                autoCloseTimer!!.onFinish()
                autoCloseTimer?.cancel()
                autoCloseTimer = null
            }
            videoPlayer?.pause()
            if (popupWindow != null && popupWindow!!.isShowing) {
                isMuted2 = true
                popupWindow?.dismiss()
            }
            if (isSkipped) {
                fireVastEvents("skip")
                if (Utility.ifOmSdkIsAvailable()) {
                    val omParams = adEventListener?.adController?.omParams
                    // Column 2 of a track row holds the ad id, as in getCurrentAdId. SKIPPED is
                    // sent to OM only when that id is a key in omParams.
                    if (omParams != null && omParams.isNotEmpty()
                        && omParams.containsKey(trackList!![currentTrackIndex][2]?.toString())
                    ) {
                        if (omHelper != null) {
                            omHelper!!.fireOmEvent(OmEvent.SKIPPED)
                        } else {
                            // When this renderer has no OmHelper, the one on the controller's ad
                            // view is used instead.
                            renderer?.adView?.omHelper?.fireOmEvent(OmEvent.SKIPPED)
                        }
                    }
                }
            }
            // close is fired both for a skip and for a natural end, always after skip.
            fireVastEvents("close")
            if (Utility.isVootPackageWithNativeVideoAd(context, adView?.adType)) {
                // isVootNative suppresses the end notification only once, then it is reset.
                if (!isVootNative) {
                    notifyVideoAdEnd(isSkipped)
                } else {
                    isVootNative = false
                }
                renderer?.notifyAdCompleted(isSkipAllowed)
                // Apart from instream video, the views are kept for the next loop iteration.
                // cleanUp runs only when a close was requested or this is the final iteration.
                if (adView?.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO && !closeRequested && !finalIteration) {
                    AdsLogger.logInfo("$logTag: Returning as it is not a last iteration for native video")
                    return
                }
            } else {
                notifyVideoAdEnd(isSkipped)
                renderer?.notifyAdCompleted(isSkipAllowed)
                if (adView?.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO && !closeRequested && !finalIteration) {
                    AdsLogger.logInfo("$logTag: Returning as it is not a last iteration for native video")
                    return
                }
            }
            cleanUp()
        } catch (e: Exception) {
            AdsLogger.logInfo("Exception " + Utility.printStacktrace(e))
        }
    }

    /**
     * Returns null when there is no track list, the index is past its end, or column 2 is null.
     */
    fun getCurrentAdId(): String? {
        if (trackList != null && (trackList!!.size > currentTrackIndex)) {
            if (trackList!![currentTrackIndex][2] != null) {
                return (trackList!![currentTrackIndex][2]).toString()
            }
        }
        return null
    }

    fun setInterrupted(interrupted: Boolean) {
        this.interrupted = interrupted
    }

    /**
     * Starts the current track, or resumes it if it has already started once. The controls, skip
     * label, TV focus and native click handling are set up on every call, even when playback
     * itself is not started.
     */
    fun startVideo(isFullscreen: Boolean) {
        if (Utility.ifOmSdkIsAvailable()
            && adView != null
            && omHelper != null
        ) {
            val omParams = adEventListener?.adController?.omParams
            // The ad view is registered with the OM session only when OM params are present.
            if (omParams != null && !adEventListener?.adController?.omParams.isNullOrEmpty()) {
                val omSession = omHelper?.getAdSession()
                omSession?.registerAdView(adView)
            }
        }
        // This runs before the visibility check, so it happens even when playback is then skipped.
        prepareForPlayback()

        // return@playback leaves only this block. The CTA, skip label, key focus and click setup
        // below still run.
        run playback@{
            // Playback goes on when the view is visible, in PIP, an interstitial, a JioTV native video ad or fullscreen
            if (!(adView != null && (Utility.checkVisibility(adView!!, 50) || Utility.isInPIPMode(context)
                        || adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL))
                && !(adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd == true
                        && Utility.isPackage(context, "com.galsavik.jioplay.tv", null))
            ) {
                // A view that is not visible may still play only in fullscreen.
                var isValidAd: Boolean
                if (isFullscreen) {
                    // adView is not visible, however the ad is shown in fullscreen
                    isValidAd = true
                } else {
                    isValidAd = false
                }
                if (!isValidAd) {
                    AdsLogger.logInfo("$logTag: JioAdView not visible / interstitial ad")
                    return@playback
                }
            }

            initVideoControls()
            var adId: String? = null
            // When the current-ad flag is set, the id comes from column 16 instead of column 2.
            // Column 13 holds the creative id.
            adId = if (isCurrentAdFlagSet()) {
                trackList!![currentTrackIndex][16]?.toString()
            } else {
                trackList!![currentTrackIndex][2]?.toString()
            }

            val creativeId = trackList!![currentTrackIndex][13]?.toString()
            adEventListener?.adController?.setAdIdAndCampaignId(adId, creativeId)
            AdsLogger.logInfo("$logTag: startVideo: trackNumber: $adNumber adId: $adId")

            // An empty string stands for no config.
            adConfigJson = adEventListener?.adController?.getVce(adId, creativeId) ?: ""

            AdsLogger.logInfo(adView?.adSpotId + ": " + "clickEnableFlag from startVideo: " + adConfigJson)
            val adType = adView?.adType
            AdsLogger.logInfo(
                "$logTag: startVideo JioVastAdRendererUtility adType,$adType trackIndex: $currentTrackIndex"
            )
            updateAdCounterText()
            if (adView != null) {
                if (adView!!.isPrimaryAd && (adType != JioAdView.AD_TYPE.INSTREAM_AUDIO)) {
                    this.adId = adId
                    // start companion ads
                    val companionManager = CompanionManager.getInstance()
                    companionManager?.doShowCompanion(this.adId, this, ccbString!!)
                }
            }

            if (closeAdView != null) {
                // In PIP or in the Voot package, the close view is left as it is rather than
                // hidden.
                if (controlsHidden || isCurrentAdSkippable()) {
                    if (!Utility.isInPIPMode(context) && !Utility.isVootPackage(context)) {
                        closeAdView!!.visibility = View.GONE
                    }
                } else {
                    closeAdView!!.visibility = View.VISIBLE
                }
            }

            if (adImageView != null) {
                if (isCurrentAdSkippable() || controlsHidden) {
                    adImageView!!.visibility = View.GONE
                } else {
                    adImageView!!.visibility = View.VISIBLE
                }
            }

            if (progressBar2 != null) {
                progressBar2!!.visibility = View.GONE
            }

            if (progressBar != null) {
                if (isCurrentAdSkippable()) {
                    // INVISIBLE keeps the bar's layout space, unlike GONE.
                    progressBar!!.visibility = View.INVISIBLE
                } else {
                    progressBar!!.visibility = View.VISIBLE
                }
            }
            // Once a start has been fired, a later call restarts the viewable timer and resumes
            // the ad instead of starting it again.
            if (startVideoFired) {
                AdsLogger.logInfo("$logTag: mStartVideoFired so calling resumeAd from startVideo of JioVastAdRendererUtility")
                adEventListener?.adController?.startViewableTimer()
                resumeAd(isResumeCalledByDev, isFullscreen)
                return@playback
            } else {
                isAdPlaying = false
            }
            AdsLogger.logInfo(
                (logTag + ": else case of startVideo() JioVastAdRendererUtility.videoAlreadyPaused= " + videoAlreadyPaused + " ,mJioPlayer= " + videoPlayer)
            )
            // After cleanUp the player must not be shown or started again.
            if (isCleanedUp) {
                return@playback
            }
            videoPlayer?.visibility = View.VISIBLE
            preparePlayer()

            // Custom native and content stream ads go on even when the player is missing, hidden
            // or already paused. Other types stop here.
            if (videoAlreadyPaused || videoPlayer == null || !videoPlayer!!.isShown) {
                if (adView?.adType != JioAdView.AD_TYPE.CUSTOM_NATIVE
                    && adView?.adType != JioAdView.AD_TYPE.CONTENT_STREAM
                ) {
                    AdsLogger.logWarning("jioPlayer is null for track: $currentTrackIndex")
                    return@playback
                }
            }
            if (renderer != null) {
                // These pod tasks run on the first track of the first loop before the native ad is
                // rendered. For an interstitial, they run once it has been rendered.
                if ((currentTrackIndex == 0 && loopCount == 0
                            && adEventListener?.adController != null
                            && !adEventListener?.adController!!.isNativeAdRendered)
                    || (adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL
                            && adEventListener?.adController != null
                            && adEventListener?.adController!!.isNativeAdRendered)
                ) {
                    if ((adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO
                                && adEventListener?.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                                && adNumber == 0)
                        || (adEventListener?.adTimeout ?: -1) >= -1
                    ) {
                        renderer?.notifyPodEnd()
                    }
                    if (adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                        adEventListener?.setAdId(getCurrentAdId())
                        // Track numbers reported are 1-based: index 0 is reported as track 1.
                        adEventListener?.setAdViewTrack(adView, currentTrackIndex + 1)
                    }
                    if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO ||
                        adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL ||
                        adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                    ) {
                        adEventListener?.adController?.incrementAdSequence()
                    }
                }
            }
            if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO || adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                if (!isCachingEnabled || (isCachingEnabled && (currentTrackIndex == 0))) {
                    // In a looping pod the reported number follows adNumber rather than the
                    // position in trackList.
                    if (adEventListener?.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                        adEventListener?.setAdId(getCurrentAdId())
                        adEventListener?.setAdViewTrack(adView, adNumber + 1)
                    } else {
                        adEventListener?.setAdId(getCurrentAdId())
                        adEventListener?.setAdViewTrack(adView, currentTrackIndex + 1)
                    }
                }
            }
            renderer?.notifyAdStart()
            renderer?.notifyAdStarted(adId)
            videoPlayer?.hide()
            vastViewListener?.onVideoEnd()
            videoPlayer?.start()
            // The skip and CTA buttons are set up only on the first start. Later calls take the
            // resume path above.
            if (!startVideoFired) {
                startVideoFired = true
                initSkipAndCtaBtn()
            }
        }

        // A skippable ad shows no CTA. Its click listener is removed along with the buttons.
        if (ctaButton != null && ctaButton!!.visibility == View.VISIBLE) {
            if (isCurrentAdSkippable()) {
                ctaButton?.setOnClickListener(null)
                ctaButton?.visibility = View.GONE
                ctaFocusedButton?.visibility = View.GONE
            } else {
                if (hasCtaData()) {
                    hideVootCtaView()
                }
            }
        }
        val skipText = skipButton
        if (skipText != null) {
            // The label comes from the skip text, or else from its content description. If neither
            // is set, the previous label is kept.
            if (skipText.text.toString().isNotEmpty()) {
                adLabelText = skipButton?.text.toString()
            } else {
                if (skipButton?.contentDescription != null) {
                    adLabelText = skipButton?.contentDescription.toString()
                }
            }
            updateSkipText()
            updateButtonsVisibility()
        }
        // if DPAD UI then focus on the ad view
        if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION && adView != null && adView!!.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adEventListener != null) {
            // On TV with skip disabled, the ad view takes focus and handles the DPAD itself.
            // Otherwise the focus handling is left to handleKeyFocus.
            if (adEventListener?.isSkipEnabled() == false) {
                adView!!.isFocusable = true
                adView!!.isFocusableInTouchMode = true

                // Request initial focus on adView
                adView?.requestFocus()

                // Set up key listener for focus navigation
                adView?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent? ->
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        // Only key-down events of the five DPAD keys are consumed. Key-up events
                        // and all other keys pass through.
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                handleKeyEvent(keyCode)
                                true
                            }

                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                handleKeyEvent(keyCode)
                                true
                            }

                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                handleKeyEvent(keyCode)
                                true
                            }

                            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                handleKeyEvent(keyCode)
                                true
                            }

                            KeyEvent.KEYCODE_DPAD_CENTER -> {
                                handleKeyEvent(keyCode)
                                true
                            }

                            else -> false
                        }
                    } else false
                }
            } else {
                handleKeyFocus()
            }
        }

        if (Utility.isVootPackageWithNativeVideoAd(context, adView?.adType)) {
            nativeAdView?.setOnClickListener(null)
            // Each tap on the native view toggles the controls between shown and hidden.
            nativeAdView?.setOnClickListener { hideControls(!controlsHidden) }
        }
    }
}
