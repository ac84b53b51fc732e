package com.galsavik.jioads.controller

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import java.util.ArrayList
import kotlin.jvm.JvmField
import unnamed.AdViewRunnable
import unnamed.FocusStateListener

/**
 * Holds per-ad view and playback state for a VAST ad shown in a JioAdView; cleanUp drops the
 * context, view, player and listener references it holds.
 */
class VastAdRenderer(
    private var context: Context?,
    private var adView: JioAdView?
) {
    private val logTag: String

    private var renderer: VastAdController? = null
    private var adEventListener: AdEventListener? = null

    private var videoPlayer: InstreamAdView? = null
    private var isAdPlaying: Boolean = false
    private var isPlayerBusy: Boolean = false

    @JvmField
    var hasStarted: Boolean = false
    private var isAutoPlay = false
    private var ctaFocusedButton: TextView? = null
    private var vastViewListener: VideoEventListener? = null
    private var skipButton: TextView? = null
    private var overlayLayout: RelativeLayout? = null
    private var popupWindow: PopupWindow? = null
    private var controlsHidden: Boolean = false

    private var adId: String? = null
    private var skipOffset: Int = 0
    private var autoCloseTimer: CountDownTimer? = null
    private var videoFetchTimer: CountDownTimer? = null
    private var ctaButton: TextView? = null
    private var adEventListenerFlag: Boolean? = null

    @JvmField
    var isSkipAllowed: Boolean = false

    private var ctaHidden: Boolean = false
    private var adTitle: String? = null
    private var adTimerText: TextView? = null
    private var isMuted: Boolean = false
    private var controlsLayout: RelativeLayout? = null
    private var compoundDrawables: Array<Drawable>? = null
    private var playDrawable: Drawable? = null
    private var skipDrawable: Drawable? = null
    private var adSpotId: String? = null
    private var expandDrawable: Drawable? = null
    private var closeAdView: TextView? = null
    var isCleanedUp: Boolean = false
        private set

    val maxIterations: Int

    protected var videoDuration: Long = 0
    var elapsedSeconds: Long = 0
        private set

    protected var finalIteration = false
    private var durationText: String? = null
    private var nativeAdView: TextView? = null
    private var adActionLabel: String? = null
    private var adInfoView: TextView? = null

    @JvmField
    var isNetworkFast: Boolean = false

    private var ccbString: String? = null

    private var trackList: ArrayList<Array<Any?>>? = null
    private var currentTrackIndex: Int = 0
    private var adDescription: String? = null
    private var omHelper: OmHelper? = null

    private var elapsedTime = 0
    private var thumbnail: Bitmap? = null

    private var closeIcon: ImageView? = null

    private var macroMap: Map<String, String>? = null

    fun cleanUp() {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility cleanUp")
        // Teardown errors are caught and only logged, so callers such as closePodTimer and
        // performMediaClose never see an exception from here.
        try {
            if (Utility.ifOmSdkIsAvailable()) {
                // The delayed runnable is posted only when the controller's OM params are
                // non-empty, hold an entry keyed by element 2 of the current track entry, and the
                // ad is instream video. It runs one second later on the main looper.
                if (this.adEventListener?.getAdController()?.omParams != null && !this.adEventListener?.getAdController()?.omParams!!
                        .isEmpty() &&
                    trackList!![currentTrackIndex][2]?.toString()?.let {
                        this.adEventListener?.getAdController()?.omParams!!.containsKey(it)
                    } == true
                ) {
                    if (adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO)
                        Handler(Looper.getMainLooper()).postDelayed(AdViewRunnable(this, 1), 1000)
                }
            }

            hasStarted = true
            cancelVideoFetchTimer()
            if (videoPlayer != null) {
                videoPlayer!!.release()
            }
            isCleanedUp = false
            if (videoPlayer != null) {
                videoPlayer!!.hide()
            }
            if (renderer != null) {
                renderer!!.release()
            }
            renderer = null
            videoPlayer = null
            adView?.setOnKeyListener(null)
            adView = null
            context = null
            if (popupWindow != null) {
                popupWindow!!.dismiss()
                popupWindow = null
            }

            trackList = null
            macroMap = null
            adEventListener = null
            controlsLayout = null
            playDrawable = null
            expandDrawable = null
            skipDrawable = null
            compoundDrawables = null
            ctaButton = null
            ctaFocusedButton = null
            adInfoView?.setOnFocusChangeListener(null)
            skipButton?.setOnFocusChangeListener(null)
            controlsLayout?.setOnClickListener(null)
            skipButton?.setOnClickListener(null)
            adInfoView?.setOnClickListener(null)

            if (Utility.isVootPackageWithNativeVideoAd(context, adView?.getAdType())) {
                nativeAdView?.setOnClickListener(null)
            }
            adInfoView?.setOnClickListener(null)
            vastViewListener = null
        } catch (e: Exception) {
            AdsLogger.logger.logWarning("Exception while doing cleanUp.Error: " + e.stackTrace)
        }
    }

    /**
     * cancel video fetch timer.
     */
    fun cancelVideoFetchTimer() {
        AdsLogger.logger.logInfo("$logTag: Inside cleanupVideoFetchTimer")
        if (videoFetchTimer != null) {
            videoFetchTimer!!.cancel()
            videoFetchTimer = null
        }
    }

    /**
     * Order matters: stop the timer, pause the player, notify the controller that the pod closed,
     * and only then tear down. cleanUp nulls the renderer and player these calls need.
     */
    fun closePodTimer() {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility closePodTimer")
        try {
            // onFinish() is called directly so the timer's close-state text and flags apply at
            // once. cancel() then stops further ticks, and nulling the field keeps a second close
            // from running them again.
            if (autoCloseTimer != null) {
                autoCloseTimer!!.onFinish()
                autoCloseTimer?.cancel()
                autoCloseTimer = null
            }
            if (videoPlayer != null) {
                videoPlayer!!.pause()
            }
            if (renderer != null) {
                renderer!!.onPodClosed()
            }
            this.cleanUp()
        } catch (e: Exception) {
            AdsLogger.logger.logWarning("$logTag: Exception: " + Utility.printStacktrace(e))
        }
    }

    /**
     * Focus goes to the CTA button when it exists, otherwise to the controls layout, and nowhere
     * if both are null.
     */
    fun requestSkipFocus() {
        if (ctaButton != null) {
            ctaButton!!.requestFocus()
        } else if (controlsLayout != null) {
            controlsLayout!!.requestFocus()
        }
    }

    val adUrl: String?
        get() = ccbString

    /**
     * The skip event, when present, fires before close. The end and closed callbacks run before
     * cleanUp because cleanUp nulls the renderer and adView they read.
     */
    fun performMediaClose(isSkipped: Boolean) {
        try {
            if (autoCloseTimer != null) {
                autoCloseTimer!!.onFinish()
                autoCloseTimer?.cancel()
                autoCloseTimer = null
            }
            if (isSkipped) {
                fireVastEvents("skip")
            }
            fireVastEvents("close")
            AdsLogger.logger.logInfo("$logTag: VideoAdEnd callback fired from performMediaClose")
            renderer?.onVideoAdEnd(this.isSkipAllowed, adView?.getAdType())
            renderer?.onAdClosed()
            this.cleanUp()
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("Exception " + Utility.printStacktrace(e))
        }
    }

    /**
     * Skippable state
     */
    var isSkippable: Boolean
        get() = this.isAdPlaying
        set(skippable) {
            // This is the same backing flag as isAdPlaying, which initSkipAndCtaBtn sets from
            // skipOffset.
            this.isAdPlaying = skippable
        }

    /**
     * @return OmHelper value
     */
    val iabTracker: OmHelper?
        get() = omHelper

    private var lastState = 0

    private var interrupted = false

    /**
     * get the remaining ad time
     */
    val elapsedTime1: Long
        get() = if (videoDuration < lastState) {
            ((lastState - elapsedSeconds).toLong())
        } else (videoDuration - maxIterations - elapsedSeconds).toLong()

    /**
     * get compound drawables
     *
     * @return : drawable[]
     */
    val drawables: Array<Drawable>?
        get() = compoundDrawables

    fun isNonSkippableAd(): Boolean {
        return this.interrupted
    }

    fun getAdId(): String? {
        return this.adId
    }

    fun hideVootCtaView() {
        if (Utility.isVootPackageWithNativeVideoAd(context, adView?.getAdType())) {
            if (nativeAdView != null && nativeAdView!!.visibility == View.VISIBLE) {
                nativeAdView!!.visibility = View.GONE
            }
        }
    }

    fun hideSkipViews() {
        skipButton?.visibility = View.GONE
        overlayLayout?.visibility = View.GONE
    }

    /**
     * init close icon, cta and skip buttons.
     */
    fun initSkipAndCtaBtn() {
        AdsLogger.logger.logInfo(
            "$logTag: JioVastAdRendererUtility initSkipAndCtaBtn.mSkip Ad Delay: " + skipOffset +
                    " for track number " + currentTrackIndex + "  and videoDuration = " + videoDuration
        )
        // Any non-zero offset, including -1, sets the flag; only zero clears it.
        isAdPlaying = skipOffset != 0
        // The icon becomes visible only for a non-skippable, non-autoplay ad outside PIP and off
        // Voot. In PIP or on Voot it keeps its current visibility. INVISIBLE keeps its layout
        // space.
        if (closeIcon != null) {
            if (!isCurrentAdSkippable() && !isAutoPlay) {
                if (!Utility.isInPIPMode(context) && !Utility.isVootPackage(context)) {
                    closeIcon!!.visibility = View.VISIBLE
                }
            } else {
                closeIcon!!.visibility = View.INVISIBLE
            }
        }
        if (ctaButton != null) {
            if (isCurrentAdSkippable()) {
                // The click listener is removed as well, so the hidden button cannot still fire.
                ctaButton?.setOnClickListener(null)
                ctaButton?.visibility = View.GONE
                ctaFocusedButton?.visibility = View.GONE
            } else {
                if (hasCtaData()) {
                    updateButtonsVisibility()
                } else {
                    ctaButton?.visibility = View.GONE
                    ctaFocusedButton?.visibility = View.GONE
                }
            }
        }

        if (skipButton != null) {
            // Every path in this branch returns early, so the TV focus listener at the end of the
            // method is not attached here.
            if (isSkipDurationInvalid) {
                AdsLogger.logger.logInfo("$logTag: skip duration is more video duration or less then 0 so hiding skip button")

                if (Utility.isPackage(
                        context,
                        "com.galsavik.media.stb.ondemand.patchwall",
                        4
                    ) || Utility.isPackage(
                        context,
                        "com.yupptv.androidtv",
                        4
                    )
                ) {
                    skipButton!!.visibility = View.GONE
                } else if (Utility.convertTimeToSec(durationText) == 0L || Utility.convertTimeToSec(durationText) >= videoDuration) {
                    // A VOD ad outside PIP with skipOffset -1 and a non-empty skip thumbnail URL
                    // defers to the runnable after 500 ms and leaves skip visibility untouched
                    // here.
                    if (!Utility.isInPIPMode(context) && skipOffset == -1 &&
                        adView?.skipThumbnailUrl != null && adView?.skipThumbnailUrl!!.isNotEmpty() &&
                        adView?.getVideoContentType() == Constants.VideoAdType.VOD
                    ) {
                        // The no-argument Handler binds to the calling thread's looper, so this
                        // method must run on a looper thread.
                        Handler().postDelayed(AdViewRunnable(this, 3), 500)
                        return
                    }
                    skipButton!!.visibility = View.INVISIBLE
                } else {
                    skipButton!!.visibility = View.VISIBLE
                    showSkipText()
                }
                return
            } else if (adEventListener != null && adEventListener!!.getAdTimeout() > 0) {
                // While an ad timeout is configured, the skip button stays invisible and no skip
                // text is set up.
                skipButton!!.visibility = View.INVISIBLE
            } else {
                setupSkipButton2()
                if (skipOffset >= 0) {
                    showSkipText()
                } else if (isSkipDurationInvalid && Utility.isPackage(
                        context,
                        "com.jiostb.jiogames",
                        4
                    )
                ) {
                    AdsLogger.logger.logInfo("$logTag: ad is non skippable")
                    isAdPlaying = true
                    // For ads of 10 s or less, the timer counts down the remaining seconds. The
                    // count uses integer division, so 7999 ms remaining shows "Ad closes in 7".
                    if (videoDuration <= 10) {
                        AdsLogger.logger.logInfo("$logTag: duration is less than 10 seconds")
                        if (adTimerText != null) {
                            adTimerText!!.visibility = View.GONE
                        }
                        if (ctaButton != null) {
                            ctaButton?.visibility = View.GONE
                        }
                        if (hasCtaData() && !ctaHidden) {
                            ctaFocusedButton?.visibility = View.VISIBLE
                            ctaFocusedButton?.requestFocus()
                        }
                        autoCloseTimer = object : CountDownTimer(videoDuration * 1000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Ticks update the text only while the player is playing and the
                                // ad is open. The timer itself keeps running through pauses.
                                if (videoPlayer != null &&
                                    adEventListener != null && !adEventListener!!.isAdClosed() &&
                                    videoPlayer!!.isPlaying()
                                ) {
                                    isSkippable = true
                                    runDeferredUpdate(this@VastAdRenderer)
                                    setInterrupted(true)
                                    val secondsRemaining = millisUntilFinished / 1000
                                    getSkipAdText(this@VastAdRenderer)?.text =
                                        "Ad closes in $secondsRemaining"
                                    getSkipAdText(this@VastAdRenderer)?.visibility = View.VISIBLE
                                }
                            }

                            override fun onFinish() {
                                if (adEventListener != null && !adEventListener!!.isAdClosed()) {
                                    runDeferredUpdate(this@VastAdRenderer)
                                    setInterrupted(false)
                                    isSkippable = false
                                    getSkipAdText(this@VastAdRenderer)?.text = "Close Ad"
                                    getSkipTextFocused(this@VastAdRenderer)?.text = "Close Ad"
                                }
                            }
                        }
                        autoCloseTimer?.start()
                    } else if (videoDuration > 10) {
                        AdsLogger.logger.logInfo("$logTag: ad duration is greater than 10 seconds")
                        if (adTimerText != null) {
                            if (controlsHidden || isCurrentAdSkippable()) {
                                adTimerText!!.visibility = View.GONE
                            } else {
                                adTimerText!!.visibility = View.VISIBLE
                            }
                        }
                        if (skipButton != null) {
                            skipButton!!.visibility = View.GONE
                        }
                        if (ctaButton != null) {
                            ctaButton!!.visibility = View.GONE
                        }
                        if (hasCtaData() && !ctaHidden) {
                            ctaFocusedButton?.visibility = View.VISIBLE
                            ctaFocusedButton?.requestFocus()
                        }
                        adEventListenerFlag = false
                        autoCloseTimer = object : CountDownTimer(videoDuration * 1000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                isSkippable = true
                                getSkipAdText(this@VastAdRenderer)?.text = "Close Ad"
                                getSkipTextFocused(this@VastAdRenderer)?.text = "Close Ad"
                            }

                            override fun onFinish() {
                                if (adEventListener != null && !adEventListener!!.isAdClosed()) {
                                    runDeferredUpdate(this@VastAdRenderer)
                                    setInterrupted(false)
                                    isSkippable = false
                                    getSkipAdText(this@VastAdRenderer)?.text = "Close Ad"
                                    getSkipTextFocused(this@VastAdRenderer)?.text = "Close Ad"
                                }
                            }
                        }
                        autoCloseTimer?.start()
                    }
                } else {
                    updateSkipText()
                }
            }
        }

        // This is TV UI mode only. It is reached only when the invalid-skip branch above did not
        // return.
        if (closeIcon != null && Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) {
            closeIcon!!.onFocusChangeListener = FocusStateListener(this, 4)
        }
    }

    /**
     * Checks whether the ad info view is visible.
     */
    fun isCtaVisible(): Boolean {
        return adInfoView != null && adInfoView!!.visibility == View.VISIBLE
    }

    /**
     * This returns true when any of the title, description or CTA text for the current track's
     * media id is non-empty after trimming. It returns false when the renderer or track list is
     * null or the index is past the end. The three values are only tested together, so which
     * variable holds which text does not change the result.
     */
    fun hasCtaData(): Boolean {
        var hasData = false
        if (renderer != null && trackList != null && trackList!!.size > currentTrackIndex) {
            val adMediaFileURLWithId = trackList!![currentTrackIndex][2]?.toString()
            if (adMediaFileURLWithId != null) {
                val description =
                    renderer?.getTitle(adMediaFileURLWithId)?.trim()?.toString()
                val title =
                    renderer?.getDescription(adMediaFileURLWithId)?.trim()?.toString()
                val ctaTxt =
                    renderer?.getCtaText(adMediaFileURLWithId)?.trim()?.toString()
                if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title) || !TextUtils.isEmpty(
                        ctaTxt
                    )
                ) {
                    hasData = true
                }
            }
        }
        return hasData
    }

    /**
     * Skip counts as unavailable when the offset is at least the video length (offset 15 on a 15 s
     * ad), when the offset is -1, or when the pod variant is default or infinite-with-loop.
     */
    val isSkipDurationInvalid: Boolean
        get() = (skipOffset >= videoDuration || skipOffset == -1) ||
                (adEventListener != null && adEventListener!!.getAdPodVariant() ===
                        Constants.AdPodVariant.DEFAULT_ADPOD) ||
                (adEventListener != null && adEventListener!!.getAdPodVariant() ===
                        Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP)

    /**
     * Resets the skip offset so the ad can be skipped right away.
     */
    fun disableSkip() {
        // This does nothing without a skip button or on the jiogames package. Otherwise offset 0
        // makes skip available immediately, and the button and its text are rebuilt for that
        // state.
        if (skipButton != null && !Utility.isPackage(
                context,
                "com.jiostb.jiogames",
                4
            )
        ) {
            skipOffset = 0
            setupSkipButton2()
            updateSkipText()
        }
    }
}
