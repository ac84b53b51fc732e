package com.galsavik.jioads.controller

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import kotlin.jvm.JvmField

/**
 * Drives one VAST video ad on behalf of a JioVastAdController: it holds the player, the listener
 * and the skip and CTA views, and handles back press, replay, media end and the skip button state.
 * jioAdViewListener must be non-null, because the init block dereferences it with !!.
 */
class VastAdRenderer(context: Context, adspotId: String?, jioAdViewListener: AdEventListener?, jioVastAdController: JioVastAdController?, jioPlayer: InstreamAdView?, skipHeaderval: Int, mCcbString: String?)  {

    var context: Context?
    var ccbString: String? = null
    private var adView: JioAdView? = null
    var adId2: String? = null
    var adEventListener: AdEventListener? = null
    var videoPlayer: InstreamAdView? = null
    var thumbnail: Bitmap? = null
    var adId = ""
    private var trackList: ArrayList<Any?> =
        ArrayList()
    var isAdPlaying = false
    var adTitle: String? = null
    var ctaUrl: String? = null
    var adLabelText: String? = null
    var macroMap: Map<String, Any?>? = HashMap()
    var renderer: JioVastAdController? =
        null
    var adSpotId: String? = ""
    var vastViewListener: VideoEventListener? = null

    private var skipOffset = -1
    @JvmField
    var isSkipAllowed = false
    private var isSkipVisible = false
    private var isSkipVisible2 = true
    @JvmField
    var startVideoFired = false
    private var currentTrack = -1
    private var currentTrackIndex = 0
    private var ccbStatus: String? = null

    private val adPodSize: Int = 2
    private val maxIterations: Int = 5
    private val adPodId: String = ""
    private val logTag: String?
    private var adNumber = 0
    private var loopCount = 0
    private var finalIteration = false
    private val isCachingEnabled: Boolean

    private var adInfoView: TextView? = null
    private var adImageView: ImageView? = null
    private var adCountView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var controlsLayout: RelativeLayout? = null
    private var overlayLayout: RelativeLayout? = null
    private var popupWindow: PopupWindow? = null
    private var iconImage: ImageView? = null
    private var autoCloseTimer: CountDownTimer? = null
    private var isVootNative = false
    private var ctaContainer: LinearLayout? = null
    private var ctaButton: TextView? = null
    private var controlsHidden: Boolean = false
    private var autoCloseFlag: Boolean? = false
    private var hasStarted = false
    private var ctaFocusedButton: TextView? = null
    private var ctaHidden: Boolean = false
    var hasSkipButton: Boolean = true
    var skipButton: TextView? = null
    @JvmField
    var isMuted = false
    private var isAutoPlay = false


    private var adTimerText: TextView? = null
    private var nativeAdView: TextView? = null
    private var playDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var progressBar2: ProgressBar? = null
    private var videoDuration: Long = 0
    private var durationText: String? = null
    private var isCleanedUp = false
    private var isPlayerBusy = false
    private var videoAlreadyPaused = false
    @JvmField
    var interrupted: Boolean = false
    private var closeAdView: TextView? = null
    private var closeDrawable: Drawable? = null
    private var omHelper: OmHelper? = null

    private var isPauseCalledByDev = false
    private var isResumeCalledByDev = false
    private var closeIcon:ImageView? = null
    private var isAdShown: Boolean = true
    @JvmField
    var adInViewReported = false
    private var closeRequested = false

    private var elapsedSeconds: Long = 0
    private var isTimerRunning = false
    private var compoundDrawables: Array<Drawable?>? = null
    private var videoFetchTimer: CountDownTimer? = null

    private var lastProgressTime: Long = 0

    private var isSkipVisible3 = false

    var lastState: Int = 0


    init {
        ccbString = mCcbString
        this.context = context
        logTag = adspotId
        this.renderer = jioVastAdController
        this.adView = jioVastAdController?.getJioAdView()
        adEventListener = jioAdViewListener
        // Throws NullPointerException when jioAdViewListener is null, so a renderer cannot be
        // built without a listener.
        isCachingEnabled = jioAdViewListener?.isCachingEnabled()!!
        // Must run after adEventListener and renderer are assigned above, since
        // populateTrackingUrls reads both and silently does nothing while they are null.
        populateTrackingUrls()
        // This replaces the empty HashMap default and leaves macroMap null when the controller has
        // no JioAdView.
        this.macroMap = this.adView?.metaData
        videoPlayer = jioPlayer
        jioAdViewListener?.getAdViewController()?.onRendererCreated()
    }

    fun performBackPress() {
        AdsLogger.logInfo(logTag + ": JioVastAdRendererUtility performBackPress")

        if (autoCloseTimer != null) {
            // onFinish() is invoked by hand so the timer's finish action runs now rather than at
            // expiry. cancel() then stops any pending ticks, and nulling the field keeps a later
            // back press from running it twice.
            autoCloseTimer!!.onFinish()
            autoCloseTimer?.cancel()
            autoCloseTimer = null
        }
        resetForAdPodInside()
        // Close steps run in this order: close the ad, fire the "close" tracking event, release
        // the controller's resources, report dismissal, then clear local state last.
        renderer?.closeAd(1, false)
        fireVastEvents("close")
        renderer?.releaseResources()
        renderer?.onAdDismissed()
        cleanUp()
    }

    fun performPlayAgain() {
        try {
            AdsLogger.logInfo("$logTag: performCompletionForPlayAgain")
            renderer?.performCompletion(true)
            cleanUp()
        } catch (e: Exception) {
            AdsLogger.logInfo("Exception " + Utility.printStacktrace(e))
        }

    }



    fun performMediaEnd() {
        AdsLogger.logInfo(adView?.getAdSpotId().toString() + ": JioVastAdRendererUtility performMediaEnd and making mStartVideoFired=false")
        // isSkipAllowed is set before it is passed to onMediaEnd, so the controller always
        // receives true here.
        isSkipAllowed = true
        startVideoFired = false
        isSkipVisible = false
        fireVastEvents("complete")
        renderer?.onMediaEnd(isSkipAllowed, adView?.getAdType())
    }


    fun replayVideoAd() {
        if (adEventListener?.getAdError() == null) {
            AdsLogger.logInfo("As video is cached already so using same video again for next iteration of Native Vast Video")
            videoPlayer?.hide()
            // Pre-increment, so the first replay reports loop 1 to the controller, the second
            // reports 2, and so on.
            val iteration = ++loopCount
            renderer?.setLoopCount(iteration)
            startVideo2(false)
        } else {
            AdsLogger.logInfo("JioAdError is not null so trying to play same video")
            // After an error the loop count restarts at 0 and the same video is started again. The
            // stored error is cleared only after that restart.
            loopCount = 0
            videoPlayer?.hide()
            startVideo2(false)
            adView?.setJioAdError(null, false)
            finalIteration = false
        }
        if (Utility.isVootPackageWithNativeVideoAd(context, adView?.getAdType())) {
            isVootNative = true
            // Voot native video clears the stop request so the replay is not stopped straight
            // away.
            adEventListener?.getAdViewController()?.setStopRequested(false)
            hideVootCtaView()
        }
    }


    /**
     * Sets the skip arrow drawables on the skip views.
     */
    fun  setSkipArrowDrawables() {
        // setCompoundDrawables uses each drawable's existing bounds, so bounds are set to the
        // intrinsic size first. Without them the arrow would have zero size and not be drawn. The
        // plain arrow goes on skipButton and the focused arrow on adInfoView.
        if (context != null) {
            context!!.resources.let {
                ResourcesCompat.getDrawable(
                    it,
                    it.getIdentifier("jiogames_skip_arrow", "drawable", context!!.packageName),
                    null
                )?.let { icon ->
                    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                    skipButton?.setCompoundDrawables(
                        null,
                        null,
                        icon,
                        null
                    )
                }
            }

            context!!.resources.let {
                ResourcesCompat.getDrawable(
                    it,
                    it.getIdentifier(
                        "jiogames_skip_arrow_focused",
                        "drawable",
                        context!!.packageName
                    ),
                    null
                )?.let { icon ->
                    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                    adInfoView?.setCompoundDrawables(
                        null,
                        null,
                        icon,
                        null
                    )
                }
            }
        }
    }


    fun populateTrackingUrls() {
        // Runs only for non-pod ads; a null listener counts as "not known", and the list is left
        // as it is. A null track list from the controller also keeps the previous entries.
        if (adEventListener?.isPodAd() == false) {
            val tracks: List<Any?>? = renderer?.getTracks()
            if (tracks != null) {
                // The list is refilled in place, so references handed out by getTrackingUrls stay
                // the same object.
                trackList.clear()
                trackList.addAll(tracks)
            }
        }
    }

    /**
     * Sets the skip button's text, drawables and visibility from skipOffset, UI mode and host
     * package. Any exception is logged as a warning and never reaches the caller.
     */
    fun updateSkipText() {
        try {
            if (skipButton != null) {

                // skipOffset 0 is the state in which the final skip label is applied. The
                // countdown itself is not handled in this block.
                if (skipOffset == 0) {
                    var buttonText: String?
                    if (skipButton?.contentDescription != null && Utility.getCurrentUIModeType(
                            context
                        ) != Configuration.UI_MODE_TYPE_TELEVISION
                    ) {
                        buttonText = skipButton?.contentDescription.toString()

                        // A skip label is shown only outside picture-in-picture and only while the
                        // parsed durationText lies between 0 and videoDuration. An empty content
                        // description clears the text but still shows the button.
                        if (!TextUtils.isEmpty(buttonText)) {
                            if (!Utility.isInPIPMode(context) && (Utility.convertTimeToSec(
                                    durationText
                                ) >= 0
                                        ) && (Utility.convertTimeToSec(durationText) < videoDuration)
                            ) {
                                skipButton?.setText(buttonText)
                                skipButton?.visibility = View.VISIBLE
                                overlayLayout?.visibility = View.GONE
                            } else {
                                skipButton?.visibility = View.GONE
                            }

                        } else {
                            skipButton?.text = ""
                            skipButton?.visibility = View.VISIBLE
                        }
                    } else if (Utility.isPackage(
                            context,
                            "com.galsavik.media.stb.ondemand.patchwall",
                            Configuration.UI_MODE_TYPE_TELEVISION
                        ) || Utility.isPackage(
                            context,
                            "com.yupptv.androidtv",
                            Configuration.UI_MODE_TYPE_TELEVISION
                        )
                    ) {
                        // On these TV hosts isSkipVisible2 picks the focus target. When true,
                        // skipButton is shown and ctaFocusedButton takes focus. When false,
                        // skipButton is hidden and adInfoView becomes the focused, clickable skip
                        // control.
                        if (isSkipVisible2) {
                            buttonText = "Skip Ad"
                            skipButton?.setText(buttonText)
                            skipButton?.visibility = View.VISIBLE

                            ctaFocusedButton?.let {
                                it.setText(it.getText()?.toString())
                                it.setVisibility(View.VISIBLE)
                                it.requestFocus()
                            }
                        } else {
                            // Hide the skip button
                            buttonText = "Skip Ad"
                            skipButton?.setText(buttonText)
                            skipButton?.visibility = View.GONE

                            // Show the focused skip view
                            adInfoView?.text = buttonText
                            adInfoView?.visibility = View.VISIBLE
                            adInfoView?.requestFocus()
                            adInfoView?.setOnClickListener {
                                performSkipViewOnClick()
                            }
                        }

                    } else if (Utility.isPackage(
                            context,
                            "com.jiostb.jiogames",
                            Configuration.UI_MODE_TYPE_TELEVISION
                        )
                    ) {

                        buttonText = "Skip Ad"
                        skipButton?.setText(buttonText)
                        skipButton?.visibility = View.VISIBLE
                    } else {
                        buttonText = skipButton?.contentDescription?.toString()

                        if (!TextUtils.isEmpty(buttonText)) {
                            if (!Utility.isInPIPMode(context) && (Utility.convertTimeToSec(
                                    durationText
                                ) != 0
                                        ) && (Utility.convertTimeToSec(durationText) < videoDuration)
                            ) {
                                skipButton?.setText(buttonText)
                                skipButton?.visibility = View.VISIBLE
                                overlayLayout?.visibility = View.GONE
                            } else {
                                skipButton?.visibility = View.GONE
                            }
                        } else {
                            skipButton?.text = ""
                            skipButton?.visibility = View.VISIBLE
                        }
                    }
                }


                // The first drawables found are cached once. Later calls that clear them (the null
                // sets below) can then restore the originals when skipOffset reaches 0.
                if (compoundDrawables == null) {
                    compoundDrawables = skipButton?.compoundDrawables
                }

                val isJioGames = Utility.isPackage(
                    context, "com.jiostb.jiogames",
                    Configuration.UI_MODE_TYPE_TELEVISION
                )
                if (!isJioGames) {

                    val drawables = compoundDrawables
                    if (drawables != null) {
                        if (skipOffset == 0) {
                            skipButton?.let { button ->
                                drawables[0]?.let { Drawable -> setIconBounds(Drawable) }
                                drawables[1]?.let { Drawable -> setIconBounds(Drawable) }
                                drawables[2]?.let { Drawable -> setIconBounds(Drawable) }
                                drawables[3]?.let { Drawable -> setIconBounds(Drawable) }
                                button.setCompoundDrawables(
                                    drawables[0],
                                    drawables[1],
                                    drawables[2],
                                    drawables[3]
                                )
                            }
                        } else {
                            // Voot keeps its drawables while skipOffset is not 0; all other hosts
                            // show no icons until then.
                            if (!Utility.isVootPackage(context)) {
                                skipButton?.setCompoundDrawables(null, null, null, null)
                            }
                        }
                    } else {
                        skipButton?.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    skipButton?.text= "Skip Ad"
                    adInfoView?.text= "Skip Ad"
                    setSkipArrowDrawables()
                }

                // skipOffset starts at -1, and negative values bypass this visibility block.
                if (!controlsHidden && skipOffset >= 0) {
                    if (!isSkipDurationInvalid()) {
                        val current = Utility.getCurrentUIModeType(context)
                        val isNotTelevision = current != Configuration.UI_MODE_TYPE_TELEVISION
                        var isAllowSkip = false
                        if (isNotTelevision && !TextUtils.isEmpty(
                                skipButton?.getText()
                            )
                        ) {
                            isAllowSkip = true
                        }
                        // Without skip text on a non-TV device, only interstitials go on. Every
                        // other ad type returns here and keeps its current visibility.
                        if (!isAllowSkip) {
                            if (adView != null && adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                                isAllowSkip = true
                            } else {
                                return
                            }
                        }
                        // On TV with skipOffset 0 each call toggles visibility: a visible button
                        // is hidden, and a hidden one is shown. Its text is cleared first, except
                        // on jiogames.
                        if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION && skipOffset == 0) {
                            if (skipButton?.visibility != View.VISIBLE) {
                                if (!Utility.isPackage(
                                        context,
                                        "com.jiostb.jiogames",
                                        Configuration.UI_MODE_TYPE_TELEVISION
                                    )
                                ) {
                                    skipButton?.text = ""
                                }
                                skipButton?.visibility = View.VISIBLE
                            } else {

                                skipButton?.visibility = View.GONE
                            }
                        } else if (Utility.getCurrentUIModeType(context) != Configuration.UI_MODE_TYPE_TELEVISION) {
                            if (skipButton?.visibility != View.VISIBLE)
                                skipButton?.visibility = View.VISIBLE
                        }
                    }
                } else if (!Utility.isInPIPMode(context) && !Utility.isVootPackage(context) && Utility.convertTimeToSec(
                        durationText
                    ) < 0
                ) {
                    skipButton?.visibility = View.GONE
                }


            }
        } catch (e: Exception) {
            AdsLogger
                .logWarning(
                    logTag + ": Error in setSkipTextnDrawable(): " + Utility.printStacktrace(
                        e
                    )
                )
        }

    }


    companion object {
        /**
         * Kept in the companion, so one value is shared by every renderer instance.
         */
        @JvmField
        var lastTimestamp: Long = 0

        /**
         * Gives a 20dp square bounds box; a null drawable is ignored.
         */
        fun setIconBounds(drawable: Drawable?) {
            drawable?.setBounds(
                0,
                0,
                Utility.convertDpToPixel(20f),
                Utility.convertDpToPixel(20f)
            )
        }


        /**
         * Cancels cached video preparation and cleans up renderer state.
         *
         * @param adVastRenderer Instance of [VastAdRenderer] whose video preparation is canceled.
         */
        fun cancelVideoPreparing(adVastRenderer: VastAdRenderer) {
            AdsLogger
                .logInfo(adVastRenderer.logTag + ": JioVastAdRendererUtility cancelVideoPreparing")
            try {
                // A dynamic display ad that is not visible is not treated as a timeout. Its
                // current video restarts with the loop count reset to 0, and no error is reported.
                if (adVastRenderer.adView?.getAdType() === JioAdView.AD_TYPE.DYNAMIC_DISPLAY && adVastRenderer.adEventListener != null && !adVastRenderer.adEventListener!!.isVisible()) {
                    AdsLogger
                        .logInfo(adVastRenderer.logTag + ": As video is caching failed on refresh request so using same video for next iteration of Dynamic Vast Video")
                    if (adVastRenderer.videoPlayer != null) adVastRenderer.videoPlayer!!.hide()
                    adVastRenderer.loopCount = 0
                    if (adVastRenderer.renderer != null) adVastRenderer.renderer!!.setLoopCount(0)
                    adVastRenderer.startVideo2(false)
                    return
                }
                if (adVastRenderer.renderer != null) {
                    val error = JioAdError.createJioAdError(JioAdError.JioAdErrorType.ERROR_TIMEOUT)
                    error.setErrorDescription("Video Ad Timeout Error")
                    if (adVastRenderer.renderer != null) {
                        adVastRenderer.renderer!!.onAdError(
                            error,
                            "Player failed to prepare because of timeout for ads " + adVastRenderer.adView?.getAdType()
                        )
                    }
                }
                if (adVastRenderer.videoPlayer != null) adVastRenderer.videoPlayer!!.release()
                // Views are removed only for instream video, and only when the controller allows
                // it.
                if (adVastRenderer.renderer != null && adVastRenderer.renderer!!.shouldClearAdView() && (adVastRenderer.adView?.getAdType() === JioAdView.AD_TYPE.INSTREAM_VIDEO)) {
                    if (adVastRenderer.adView != null) adVastRenderer.adView?.removeAllViews()
                }
                // Interstitials close through the hosting Activity's back press instead of
                // cleanUp(). The context must be an Activity, or the cast throws and the empty
                // catch ends the method.
                if (adVastRenderer.adView?.getAdType() === JioAdView.AD_TYPE.INTERSTITIAL) {
                    (adVastRenderer.context as Activity).onBackPressed()
                } else {
                    adVastRenderer.cleanUp()
                }
            } catch (ex: Exception) {
            }
        }

        /**
         * Returns ctaFocusedButton, not skipButton.
         */
        fun getSkipButton(vastAdRenderer: VastAdRenderer): TextView? {
            return vastAdRenderer.ctaFocusedButton
        }

        fun getIconImage(vastAdRenderer: VastAdRenderer): ImageView? {
            return vastAdRenderer.iconImage
        }

        fun getAdViewListener(vastAdRenderer: VastAdRenderer): AdEventListener? {
            return vastAdRenderer.adEventListener
        }

        fun getVastListener(vastAdRenderer: VastAdRenderer): VideoEventListener? {
            return vastAdRenderer.vastViewListener
        }

        fun getOverlayLayout(vastAdRenderer: VastAdRenderer): RelativeLayout? {
            return vastAdRenderer.overlayLayout
        }

        /**
         * Returns logTag, which holds the constructor's adspotId. The public adSpotId property is
         * a separate field.
         */
        fun getAdSpotId(vastAdRenderer: VastAdRenderer): String? {
            return vastAdRenderer.logTag
        }

        fun getContext(vastAdRenderer: VastAdRenderer): Context? {
            return vastAdRenderer.context
        }

        fun isCachingEnabled(vastAdRenderer: VastAdRenderer): Boolean {
            return vastAdRenderer.isCachingEnabled
        }

        fun getAdView(vastAdRenderer: VastAdRenderer): JioAdView? {
            return vastAdRenderer.adView
        }

        fun getInstreamPlayer(vastAdRenderer: VastAdRenderer): InstreamAdView? {
            return vastAdRenderer.videoPlayer
        }

        fun getVastAdController(vastAdRenderer: VastAdRenderer): JioVastAdController? {
            return vastAdRenderer.renderer
        }

        /**
         * Returns skipOffset, which stays -1 until it is assigned.
         */
        fun getSkipState(vastAdRenderer: VastAdRenderer): Int {
            return vastAdRenderer.skipOffset
        }

        /**
         * Returns the live list, not a copy, so changes made by a caller affect this renderer.
         */
        fun getTrackingUrls(vastAdRenderer: VastAdRenderer): ArrayList<Any?> {
            return vastAdRenderer.trackList
        }

        fun isTimerRunning(vastAdRenderer: VastAdRenderer): Boolean {
            return vastAdRenderer.isTimerRunning
        }

        /**
         * Returns adInfoView, the focused skip view that setSkipArrowDrawables and updateSkipText
         * manage.
         */
        fun getSkipTextFocused(vastAdRenderer: VastAdRenderer): TextView? {
            return vastAdRenderer.adInfoView
        }

        /**
         * Returns adLabelText.
         */
        fun getClickThroughUrl(vastAdRenderer: VastAdRenderer): String? {
            return vastAdRenderer.adLabelText
        }

        fun getThumbnail(vastAdRenderer: VastAdRenderer): Bitmap? {
            return vastAdRenderer.thumbnail
        }

        /**
         * Returns adTimerText.
         */
        fun getTitleText(vastAdRenderer: VastAdRenderer): TextView? {
            return vastAdRenderer.adTimerText
        }

        /**
         * Returns currentTrackIndex.
         */
        fun getSkipCount(vastAdRenderer: VastAdRenderer): Int {
            return vastAdRenderer.currentTrackIndex
        }

        fun getSkipPrefix(vastAdRenderer: VastAdRenderer): String {
            return vastAdRenderer.adPodId
        }

        fun updateSkipTextStatic(vastAdRenderer: VastAdRenderer) {
            vastAdRenderer.updateSkipText()
        }
    }


}
