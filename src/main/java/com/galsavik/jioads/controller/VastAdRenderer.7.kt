package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.iab.OmEvent
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import unnamed.InteropUtils

class VastAdRenderer {

    val logTag: String
    var adEventListener: AdEventListener? = null
    var videoPlayer: InstreamAdView? = null
    private var overlayLayout: RelativeLayout? = null
    var renderer: JioVastAdController? = null
    var videoFetchTimer: CountDownTimer? = null
        private set
    private var closeAdView: TextView? = null
    var adInfoView: TextView? = null
        private set
    protected var adCountView: TextView? = null
        private set
    private var adTitle: String? = null
    var adView: JioAdView? = null
    var progressBar2: ProgressBar? = null
    var nativeAdView: TextView? = null
    private var skipButton: TextView? = null
    var adTimerText: TextView? = null
        private set
    private var ctaButton: TextView? = null
    private var ctaFocusedButton: TextView? = null
    var progressBar: ProgressBar? = null
        private set
    private var hasStarted: Boolean = false
    private var ctaUrl: String? = null
    protected var adImageView: ImageView? = null
        private set
    var closeIcon: ImageView? = null
        private set
    protected var isSkipVisible: Boolean = false
        private set
    private var controlsHidden: Boolean = false
    private var ctaHidden: Boolean = false
    @JvmField
    var isPlayerBusy: Boolean = false
    @JvmField
    var startVideoFired: Boolean = false
    private var autoCloseTimer: CountDownTimer? = null
    private var hasSkipButton: Boolean = false
    private var skipOffset: Int = 0
    private var ctaContainer: LinearLayout? = null
    private var lastState: Int = 0
    private var videoAlreadyPaused = false
    private var adInViewReported: Boolean = false
    var isPauseCalledByDev: Boolean = false
    var context: Context? = null

    var adId: String? = null

    private var iconImage: ImageView? = null
    private var playDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var compoundDrawables: Drawable? = null

    private var loopCount: Int = 0

    private var thumbnail: Bitmap? = null
    private var durationText: String? = null
    protected var controlsLayout: RelativeLayout? = null
    private var isAdShown = false
    private var adSpotId: String? = null

    private var adNumber: Int = 0
    private var popupWindow: PopupWindow? = null

    private var ccbString: String? = null

    private var adId2: String? = null
    @JvmField
    var isSkipAllowed: Boolean = false
    private var isAutoPlay = false
    @JvmField
    var isMuted: Boolean = false
    private var adLabelText: String? = null
    private var interrupted: Boolean = false
    private var trackList: ArrayList<Array<Any?>>? = null
    private var currentTrackIndex = 0
    private var omHelper: OmHelper? = null
    private var isAdBlocked: Boolean = false
    var vastViewListener: VideoEventListener? = null
    private var toggleFocusState: Boolean? = null

    fun setControlsHidden(shouldHideControls: Boolean) {
        controlsHidden = shouldHideControls
    }

    /**
     * This flag is stored as isAutoPlay, which pauseAd2 checks before showing the play icon.
     */
    fun setPlayButtonHidden(shouldHidePlaybtn: Boolean) {
        isAutoPlay = shouldHidePlaybtn
    }

    fun setCtaButtonHidden(shouldHideCTAbtn: Boolean) {
        ctaHidden = shouldHideCTAbtn
    }

    fun onAdError(isFullscreen: Boolean) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility onError")
        try {
            isSkipVisible = false
            videoPlayer?.visibility = View.INVISIBLE
            adImageView?.visibility = View.GONE
            // The popup is dismissed only for fullscreen playback. Inline ads keep their popup
            // state.
            popupWindow?.takeIf { isFullscreen }?.dismiss()
            progressBar?.visibility = View.GONE

            playCurrentAd()

            // Only in-stream video and interstitial ads report error 405 and close out the ad.
            // Other ad types stop after hiding the views above.
            if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO ||
                adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL
            ) {
                val errorDispatcher =
                    ErrorDispatcher(
                        context, adEventListener?.isSkipHidden
                    )
                errorDispatcher.fireError405(
                    adSpotId,
                    logTag,
                    adEventListener?.adId,
                    AdRequestInfo.AdSessionInfo.sessionId(),
                    adView?.metaData,
                    adView?.packageName,
                    adEventListener?.let { listener ->
                        listener.getTrackingUrl(
                            trackList!![currentTrackIndex][2]?.toString(),
                            trackList!![currentTrackIndex][13]?.toString()
                        )
                    },
                    adView
                )

                // The pod end check runs before performCompletionTask(false), so completion works
                // on the updated pod position.
                checkVastEndOrResetAdPod()
                performCompletionTask(false)
            }
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(
                e,
                "Exception in onError of JioVastAdRendererUtility: ",
                AdsLogger.logger
            )
        }
    }

    fun handleKeyFocus(keyCode: Int) {
        AdsLogger.logger.logInfo("${logTag}: JioGamesSTB: inside toggle Focus$toggleFocusState")
        // Down or right moves focus from the skip button to adInfoView. Up or left reverses this
        // below.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // The CTA buttons are swapped only when a skip button exists and the CTA is not
            // hidden.
            if (!ctaHidden) {
                if (hasSkipButton) {
                    ctaButton?.visibility = View.VISIBLE
                    ctaFocusedButton?.visibility = View.GONE
                }
            }
            if (!isSkipDurationInvalid() && !interrupted) {
                skipButton?.visibility = View.GONE
                adInfoView?.visibility = View.VISIBLE
                adInfoView?.requestFocus()
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!isSkipDurationInvalid() && !interrupted) {
                adInfoView?.visibility = View.GONE
                skipButton?.visibility = View.VISIBLE
                skipButton?.text = "Skip Ad"
            }
            if (!ctaHidden) {
                if (hasSkipButton) {
                    ctaFocusedButton?.visibility = View.VISIBLE
                    ctaFocusedButton?.requestFocus()
                }
            }
            // On up or left the unfocused CTA is always hidden, even when no focused CTA is shown
            // in its place.
            ctaButton?.visibility = View.GONE
        }
    }

    fun onAdPrepared(isFullscreen: Boolean) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility onPrepared")

        // isPlayerBusy makes this body run once per prepare. A repeated prepared callback does
        // nothing.
        if (!isPlayerBusy) {
            isPlayerBusy = true
            // The pod state and skip offset are resolved first, because the branches below and
            // initSkipButton depend on them.
            checkVastEndOrResetAdPod()
            resolveSkipOffset()

            if (adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
                adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
            ) {
                if (adEventListener != null && adEventListener?.adController?.isAdLoaded == true) {
                    AdsLogger.logger.logInfo("ready to show called only for content stream")
                    adEventListener!!.resumeAd()
                }
            }

            if (adView == null || adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO ||
                adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL
            ) {
                // The prepared notification goes out only for the first track of a
                // non-interstitial ad. Later tracks in a pod stay silent.
                if (currentTrackIndex == 0 && adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                    renderer?.notifyPrepared()
                }
            } else {
                // For other ad types the view's refreshRate is kept in lastState.
                lastState = adView!!.refreshRate
            }

            if (adEventListener != null && adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                // Native video, or a dynamic display ad, only marks the video as prepared
                if (adEventListener?.adController?.isNativeAdRendered == true ||
                    adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                ) {
                    AdsLogger.logger.logInfo("$logTag: native video so calling setVideoPrepared")
                    // Native and dynamic display ads only mark the video as prepared and return.
                    // Playback is never started from here for them.
                    adEventListener?.adController?.setVideoPrepared2(true)
                    return
                }

                if (adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                    adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM
                ) {
                    // While a native or content stream ad is still requested, autostart is
                    // withheld.
                    if (adEventListener!!.isAdRequested) {
                        AdsLogger.logger.logInfo(
                            "$logTag: is Waiting For native VideoAd To Complete so returning inside onPrepared() of JioVastRendererUtility"
                        )
                        return
                    }
                }
            }

            // The video restarts only if the renderer allows resuming, start has not fired yet,
            // and the player is on screen.
            if (renderer != null && renderer?.canResumePlayback() == true && !startVideoFired) {
                if (videoPlayer != null && videoPlayer?.isShown == true) {
                    AdsLogger.logger.logInfo("starting video again from JioVastRendererUtility")
                    startVideo2(isFullscreen)
                }
            }
        }
    }

    fun getSkipOffset(): Int = skipOffset

    fun initSkipButton(shouldHideControls: Boolean) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility initSkipBtn")

        // A skip offset of zero leaves isSkipVisible unchanged.
        if (skipOffset != 0) {
            isSkipVisible = true
        }

        closeIcon?.let { closeImage ->
            if (!isCurrentAdSkippable() && !shouldHideControls) {
                closeImage.visibility = View.VISIBLE
            } else {
                closeImage.visibility = View.INVISIBLE
            }
        }

        ctaButton?.let { ctaBtn ->
            if (ctaBtn.visibility == View.VISIBLE) {
                // A skippable ad drops the CTA listener and both CTA buttons.
                if (isCurrentAdSkippable()) {
                    ctaBtn.setOnClickListener(null)
                    ctaBtn.visibility = View.GONE
                    ctaFocusedButton?.visibility = View.GONE
                } else if (hasCtaData()) {
                    updateButtonsVisibility()
                }
            }
        }

        if (skipButton != null) {
            setupSkipButton2()
            // A non-negative offset shows the skip text. A negative offset goes through
            // updateSkipText instead.
            if (skipOffset >= 0) {
                showSkipText()
            } else {
                updateSkipText()
            }
        }
    }

    fun pauseAd2(isCalledByDev: Boolean) {
        AdsLogger.logger.logInfo(
            "${adView?.adSpotId}: Pause Ad called JioVastAdRendererUtility isCalledByDev= " +
                    "$isCalledByDev  ,videoAlreadyPaused= $videoAlreadyPaused and mStartVideoFired= $startVideoFired"
        )
        try {
            // Pause acts only after start has fired and only once. videoAlreadyPaused turns a
            // second call into a no-op.
            if (!videoAlreadyPaused && startVideoFired) {
                isPauseCalledByDev = isCalledByDev
                // With autoplay set, the playback icon is not switched to the play drawable.
                if (closeIcon != null && !isAutoPlay) {
                    playDrawable?.let { closeIcon!!.setImageDrawable(playDrawable) }
                }
                // When skipping is allowed, neither the "pause" VAST event nor the OM PAUSE event
                // is fired.
                if (!isSkipAllowed) {
                    fireVastEvents("pause")
                    if (Utility.ifOmSdkIsAvailable()) {
                        // OM PAUSE fires only if omParams holds an entry keyed by element 2 of the
                        // current track.
                        if (adEventListener?.adController?.omParams != null &&
                            !adEventListener?.adController!!.omParams.isNullOrEmpty() &&
                            adEventListener?.adController!!.omParams!!.containsKey(trackList!![currentTrackIndex][2]?.toString())
                        ) {
                            // When this renderer has no omHelper, the helper of the renderer's
                            // JioAdView is used.
                            omHelper?.fireEvent(OmEvent.PAUSE) ?: renderer?.jioAdView?.omHelper?.fireEvent(
                                OmEvent.PAUSE
                            )
                        }
                    }
                }
                adView?.adViewController?.cancelViewableTimer()
                videoPlayer?.pause()
                vastViewListener?.onVideoStart()
                autoCloseTimer?.cancel()

                if (!videoAlreadyPaused) {
                    videoAlreadyPaused = true
                    adInViewReported = false

                    AdsLogger.logger.logInfo(
                        "${adView?.adSpotId}: calling onAdInView() from pauseAd() JioVastAdRendererUtility isCalledByDev= $isCalledByDev"
                    )
                    if (isCurrentAdSkippable()) {
                        renderer?.notifyAdInView(
                            1,
                            isCalledByDev
                        )
                    }
                    adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.PAUSE)
                }
            } else if (!startVideoFired) {
                if (adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd == true &&
                    Utility.isPackage(context, "com.galsavik.jioplay.tv", null)
                ) {
                    AdsLogger.logger.logInfo("${adView?.adSpotId}: setting isStopRefreshForcefully true")
                    adView?.stopRefreshForcefully = true
                }
            }
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Exception in pauseAd(): ", AdsLogger.logger)
            // If pausing fails, the size toggle image is hidden.
            adImageView?.visibility = View.GONE
        }
    }

    fun setOmHelper(omHelper: OmHelper?) {
        this.omHelper = omHelper
    }

    fun setUiControls(
        ivAdPlayback: ImageView?,
        ivAdSizeToggle: ImageView?,
        tvSkipAd: TextView?,
        mProgressCount: TextView?,
        mMediaProgressBar: ProgressBar?,
        shouldShowProgressType: String,
        playDrawable: Drawable?,
        expandDrawable: Drawable?,
        pauseDrawable: Drawable?,
        mainLayout: RelativeLayout?,
        videoAdLoader: ProgressBar?,
        skipAdElementFocused: TextView?,
        tvAdCounter: TextView?,
        btCTAbutton: TextView?,
        containerAdParams: LinearLayout?,
        btCTAbuttonFocused: TextView?,
        layout_skip: RelativeLayout?,
        text_timer: TextView?,
        image_thumbnail: ImageView?,
        textPlayAgain: TextView?
    ) {
        AdsLogger.logger.logInfo("JioVastAdRendererUtility setUiControls")

        // The field names differ from the parameters. closeIcon holds the playback image, and
        // adImageView holds the size toggle.
        closeIcon = ivAdPlayback
        adImageView = ivAdSizeToggle
        skipButton = tvSkipAd
        // The skip button's initial text is kept in adTitle.
        adTitle = tvSkipAd?.text?.toString()
        closeAdView = mProgressCount
        progressBar = mMediaProgressBar
        durationText = shouldShowProgressType
        this.playDrawable = playDrawable
        this.expandDrawable = expandDrawable
        // The pause drawable is kept in compoundDrawables.
        compoundDrawables = pauseDrawable
        this.controlsLayout = mainLayout
        this.progressBar2 = videoAdLoader
        adInfoView = skipAdElementFocused
        adCountView = tvAdCounter
        this.ctaButton = btCTAbutton
        this.ctaContainer = containerAdParams
        ctaFocusedButton = btCTAbuttonFocused
        this.overlayLayout = layout_skip
        adTimerText = text_timer
        iconImage = image_thumbnail
        nativeAdView = textPlayAgain

    }

}
