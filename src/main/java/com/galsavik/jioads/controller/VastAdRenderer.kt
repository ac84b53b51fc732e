/*
 * Plays VAST video ads inside a JioAdView and turns player callbacks into UI changes, tracking
 * calls and controller callbacks. VastAdRenderer takes the track rows from JioVastAdController,
 * the InstreamAdView player and the skip, CTA, close, counter and timer views bound by
 * setUiControls. The usual order is preparePlayer2 to load URLs and arm the media timeout, then
 * onAdPrepared to resolve the skip offset, then startVideo to show controls and start the player.
 * After that, onProgress runs on each tick, and onVideoComplete or onTrackChange ends the track,
 * leading to performCompletionTask and cleanUp. The steps share currentTrackIndex, skipOffset,
 * loopCount, startVideoFired and videoAlreadyPaused, and cleanUp drops the controller, player,
 * view and context references. JioVastAdRendererUtility keeps its own parallel fields and holds
 * the skip offset resolution, the skip countdown and the media timeout.
 */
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
import android.os.Handler
import android.os.Looper
import com.galsavik.jioads.instreamads.vastparser.model.TrackingEvent
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.Constants
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.AdViewRunnable
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.iab.OmEvent
import com.galsavik.jioads.network.MediaFileCache
import unnamed.FocusStateListener
import android.view.KeyEvent
import com.galsavik.jioads.companionads.CompanionManager
import unnamed.InteropUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.common.listeners.InternalAdEventListener
import unnamed.exception
import kotlin.math.ceil
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE



/**
 * One instance serves one ad placement. Each track of a pod is played by moving currentTrackIndex,
 * not by building a new renderer. After cleanUp the instance no longer holds a controller, view or
 * context, so any later call finds those references null.
 */
class VastAdRenderer(context: Context, adspotId: String?, jioAdViewListener: AdEventListener?, jioVastAdController: JioVastAdController?, jioPlayer: InstreamAdView?, skipHeaderval: Int, mCcbString: String?)  {

    /**
     * Nulled by cleanUp. Most checks pass it to Utility helpers, and the interstitial paths cast
     * it to Activity to call onBackPressed, so for interstitials it has to be an Activity.
     */
    var context: Context?
    var ccbString: String? = null
    private var adView: JioAdView? = null
    /**
     * Holds the skip thumbnail URL given to loadThumbnail, or an empty string when none was given;
     * only a non-empty value starts the image fetch.
     */
    var adId2: String? = null
    var adEventListener: AdEventListener? = null
    var videoPlayer: InstreamAdView? = null
    var thumbnail: Bitmap? = null
    /**
     * Set by startVideo, for primary non-audio ads, to the id picked from the current row, then
     * handed to the companion manager; getAdId returns it.
     */
    var adId = ""
    /**
     * Rows of the current ad pod, indexed by currentTrackIndex. Column 2 is read as the ad id, 13
     * as the id used for click URLs and frequency caps, 9 by isCurrentAdSkippable, 12 by
     * isCurrentAdHouseAd and 16 by getWrapperId. The list object is only cleared and refilled,
     * never reassigned, so the reference returned by the companion getTrackingUrls stays current.
     */
    private var trackList: ArrayList<Any?> =
        ArrayList()
    /**
     * Backs the isSkippable property. initSkipAndCtaBtn sets it to skipOffset != 0, so it is false
     * only while a skip is already available.
     */
    var isAdPlaying = false
    var adTitle: String? = null
    /**
     * onProgress reads this as the counter mode. VideoAdProgressCountUp shows elapsed/total,
     * VideoAdProgressCountTotalDuration shows the remaining pod time against the total, and any
     * other non-null value shows the time left in the current video.
     */
    var ctaUrl: String? = null
    /**
     * Filled by startVideo from the skip button text, or from its content description when the
     * text is empty; the companion getClickThroughUrl returns this value.
     */
    var adLabelText: String? = null
    /**
     * Replaced in init by the ad view's metadata and passed to Utility.replaceMacros for every
     * tracker; cleanUp sets it to null.
     */
    var macroMap: Map<String, Any?>? = HashMap()
    /**
     * Controller holding the parsed VAST data, URLs and callbacks; nearly every lookup goes
     * through it, and cleanUp releases it and sets it to null.
     */
    var renderer: JioVastAdController? =
        null
    /**
     * Set in preparePlayer2 from the controller for the current track, then passed to the error
     * reporting in onAdError and to the player's logVastError.
     */
    var adSpotId: String? = ""
    var vastViewListener: VideoEventListener? = null

    /**
     * Skip state in seconds. -1 means no skip, 0 means skip is available now, and a positive value
     * is the delay before skip. setupSkipButton and disableSkip set 0, and resetForAdPod restores
     * -1.
     */
    private var skipOffset = -1
    @JvmField
    var isSkipAllowed = false
    private var isSkipVisible = false
    /**
     * On the two listed TV packages, updateSkipText uses it to choose between the plain skip
     * button and the focused adInfoView. onProgress clears it when the ad config type is not "1".
     */
    private var isSkipVisible2 = true
    @JvmField
    var startVideoFired = false
    /**
     * Quartile state for trackQuartileEvents: -1 before start, then 1, 2, 3 and 4 after start,
     * first quartile, midpoint and third quartile. The state only moves forward, so each event
     * fires at most once per track until resetForAdPod sets -1 again.
     */
    private var currentTrack = -1
    /**
     * Index of the playing row in trackList, set by preparePlayer2 and onTrackChange. Content
     * stream and custom native loops put it back to 0 and count the pass in loopCount instead.
     */
    private var currentTrackIndex = 0
    private var ccbStatus: String? = null

    /**
     * Remaining pod seconds at or under which onVideoComplete holds the last frame and delays
     * completion rather than finishing at once.
     */
    private val adPodSize: Int = 2
    /**
     * Seconds of lead time before the refresh point at which onProgress calls notifyAdEnded;
     * elapsedTime1 also subtracts it.
     */
    private val maxIterations: Int = 5
    private val adPodId: String = ""
    /**
     * The adspotId passed to the constructor. It prefixes every log line, and the companion
     * getAdSpotId returns it.
     */
    private val logTag: String?
    private var adNumber = 0
    /**
     * Number of replays of the same video. A non-zero value suppresses creativeView, the
     * first-loop complete event and quartile tracking on looping types, and it feeds
     * elapsedSeconds.
     */
    private var loopCount = 0
    /**
     * Set the first time onProgress asks the listener for the next ad, so notifyAdEnded runs at
     * most once per cycle. performCompletionTask and onVideoComplete read it as the sign that the
     * current loop is the last one. replayVideoAd clears it on its error path.
     */
    private var finalIteration = false
    /**
     * Read once in init from the listener. When true, onProgress swaps in the video URL list half
     * way through, and preparePlayer2 loads the whole playlist for multi-track pods.
     */
    private val isCachingEnabled: Boolean

    private var adInfoView: TextView? = null
    private var adImageView: ImageView? = null
    private var adCountView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var controlsLayout: RelativeLayout? = null
    private var overlayLayout: RelativeLayout? = null
    /**
     * Expanded-view popup set by setExpandView. performCompletionTask, cleanUp and fullscreen
     * errors dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    private var iconImage: ImageView? = null
    /**
     * Countdown for non-skippable ads. Every stop path calls onFinish before cancel, so its final
     * text update runs even when the timer is stopped early.
     */
    private var autoCloseTimer: CountDownTimer? = null
    private var isVootNative = false
    private var ctaContainer: LinearLayout? = null
    private var ctaButton: TextView? = null
    /**
     * While true, the counter, close view and size toggle stay hidden. onVideoComplete sets it,
     * and resetForAdPod clears it for the next track.
     */
    private var controlsHidden: Boolean = false
    private var autoCloseFlag: Boolean? = false
    /**
     * Guards the one-time URL swap in onProgress. cleanUp sets it, so a late progress tick cannot
     * call playCurrentAd after release.
     */
    private var hasStarted = false
    private var ctaFocusedButton: TextView? = null
    private var ctaHidden: Boolean = false
    /**
     * When true, setupButtonListeners turns the focused CTA into the skip control. onProgress
     * clears it on the games package or when the ad config type is not "1", and
     * setupButtonListeners clears it itself once skipOffset is 0.
     */
    var hasSkipButton: Boolean = true
    var skipButton: TextView? = null
    /**
     * When true, performCompletionTask does not post notifyAdVideoComplete for a primary ad.
     */
    @JvmField
    var isMuted = false
    /**
     * Set through setPlayButtonHidden. When true, the close icon stays hidden and the play and
     * close drawable swaps are skipped.
     */
    private var isAutoPlay = false


    private var adTimerText: TextView? = null
    private var nativeAdView: TextView? = null
    private var playDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var progressBar2: ProgressBar? = null
    /**
     * Length of the current media in whole seconds, taken from totalDuration on each onProgress
     * call. It stays 0 until the first tick, so until then isSkipDurationInvalid holds for every
     * offset, because skipOffset >= 0 is always met.
     */
    private var videoDuration: Long = 0
    /**
     * Holds the shouldShowProgressType string from setUiControls. The skip logic converts it with
     * Utility.convertTimeToSec and compares the result with videoDuration.
     */
    private var durationText: String? = null
    /**
     * Set by cleanUp. startVideo checks it before preparing and starting the player, so a
     * cleaned-up renderer does not start playback again.
     */
    private var isCleanedUp = false
    /**
     * Lets onAdPrepared run its body once per preparation; preparePlayer2 sets it back to false.
     */
    private var isPlayerBusy = false
    /**
     * Set by pauseAd2 and cleared by resumeAd. While it is true, startVideo will not start the
     * player, except for custom native and content stream ads.
     */
    private var videoAlreadyPaused = false
    @JvmField
    var interrupted: Boolean = false
    /**
     * The progress counter view passed as mProgressCount; onProgress writes the time text into it.
     */
    private var closeAdView: TextView? = null
    private var closeDrawable: Drawable? = null
    /**
     * OM helper created by preparePlayer2 for instream ads that have OM params. When it is null,
     * OM events go to the helper on the controller's ad view instead.
     */
    private var omHelper: OmHelper? = null

    /**
     * Records who paused. resumeAd keeps the video paused when the developer paused it and the
     * resume did not come from the developer.
     */
    private var isPauseCalledByDev = false
    private var isResumeCalledByDev = false
    private var closeIcon:ImageView? = null
    /**
     * Starts true and is cleared by resetForAdPod. setupSkipButton sets it again and calls
     * onAdSkippable only on that change, so the callback fires once per track. The
     * setupButtonListeners click ignores taps while it is false, and the setupSkipButton2 click
     * ignores them while it is true.
     */
    private var isAdShown: Boolean = true
    @JvmField
    var adInViewReported = false
    /**
     * Set when the refresh window in onProgress runs out, so completion treats the current loop as
     * the last one and cleans up.
     */
    private var closeRequested = false

    /**
     * Seconds played across all loops: loopCount times videoDuration, plus the position in the
     * current loop.
     */
    private var elapsedSeconds: Long = 0
    private var isTimerRunning = false
    /**
     * Skip button drawables. setUiControls assigns them first; otherwise the first updateSkipText
     * call caches them from the skip button, so they can be restored after being cleared while
     * skip is pending.
     */
    private var compoundDrawables: Array<Drawable?>? = null
    /**
     * Media timeout timer. cancelVideoFetchTimer, resetForAdPodInside and cleanUp stop it.
     */
    private var videoFetchTimer: CountDownTimer? = null

    /**
     * Base value for the pod countdown in onProgress: the total media duration on the first track,
     * then the remaining time latched when a later track starts.
     */
    private var lastProgressTime: Long = 0

    private var isSkipVisible3 = false

    /**
     * Refresh interval in seconds. onAdPrepared copies it from adView.refreshRate for types other
     * than instream and interstitial, and onProgress compares it with videoDuration to decide how
     * many loops fit before a refresh.
     */
    var lastState: Int = 0


    /**
     * Order matters here. renderer and adEventListener are set before populateTrackingUrls because
     * it reads both. The listener must be non-null, since its caching flag is read with !!.
     */
    init {
        ccbString = mCcbString
        this.context = context
        logTag = adspotId
        this.renderer = jioVastAdController
        this.adView = jioVastAdController?.getJioAdView()
        adEventListener = jioAdViewListener
        isCachingEnabled = jioAdViewListener?.isCachingEnabled()!!
        populateTrackingUrls()
        this.macroMap = this.adView?.metaData
        videoPlayer = jioPlayer
        // Tells the listener's view controller that a renderer exists, once all fields are set.
        jioAdViewListener?.getAdViewController()?.onRendererCreated()
    }

    /**
     * Closes the ad on a back press. The auto-close timer is finished first so its last UI update
     * runs. Then the fetch timer is cancelled, the controller is told the ad closed, and a close
     * tracker fires. cleanUp comes last because it nulls the controller, view and context that the
     * earlier steps use.
     */
    fun performBackPress() {
        AdsLogger.logInfo(logTag + ": JioVastAdRendererUtility performBackPress")

        if (autoCloseTimer != null) {
            autoCloseTimer!!.onFinish()
            autoCloseTimer?.cancel()
            autoCloseTimer = null
        }
        resetForAdPodInside()
        renderer?.closeAd(1, false)
        fireVastEvents("close")
        renderer?.releaseResources()
        renderer?.onAdDismissed()
        cleanUp()
    }

    /**
     * Calls the controller's performCompletion(true) and then cleans up; any exception is logged
     * and ignored.
     */
    fun performPlayAgain() {
        try {
            AdsLogger.logInfo("$logTag: performCompletionForPlayAgain")
            renderer?.performCompletion(true)
            cleanUp()
        } catch (e: Exception) {
            AdsLogger.logInfo("Exception " + Utility.printStacktrace(e))
        }

    }



    /**
     * Ends the media. isSkipAllowed is set before the complete tracker fires, so the controller
     * receives true. startVideoFired is cleared, so a later startVideo starts the video fresh
     * rather than resuming it.
     */
    fun performMediaEnd() {
        AdsLogger.logInfo(adView?.getAdSpotId().toString() + ": JioVastAdRendererUtility performMediaEnd and making mStartVideoFired=false")
        isSkipAllowed = true
        startVideoFired = false
        isSkipVisible = false
        fireVastEvents("complete")
        renderer?.onMediaEnd(isSkipAllowed, adView?.getAdType())
    }


    /**
     * Plays the same video again. With no listener error, loopCount goes up and is pushed to the
     * controller. After an error, the count returns to 0, the error is cleared and finalIteration
     * is reset, so a refresh can be requested again in the new cycle.
     */
    fun replayVideoAd() {
        if (adEventListener?.getAdError() == null) {
            AdsLogger.logInfo("As video is cached already so using same video again for next iteration of Native Vast Video")
            videoPlayer?.hide()
            val iteration = ++loopCount
            renderer?.setLoopCount(iteration)
            startVideo2(false)
        } else {
            AdsLogger.logInfo("JioAdError is not null so trying to play same video")
            loopCount = 0
            videoPlayer?.hide()
            startVideo2(false)
            adView?.setJioAdError(null, false)
            finalIteration = false
        }
        // Under the native-video package check, isVootNative is set so the next
        // performCompletionTask skips notifyVideoAdEnd once. The forced stop is lifted and the
        // play-again view is hidden.
        if (Utility.isVootPackageWithNativeVideoAd(context, adView?.getAdType())) {
            isVootNative = true
            adEventListener?.getAdViewController()?.setStopRequested(false)
            hideVootCtaView()
        }
    }


    /**
     * Sets the skip arrow drawables on the skip views.
     */
    fun  setSkipArrowDrawables() {
        // Puts the arrow drawable on the end side of skipButton and the focused arrow on
        // adInfoView, both looked up by resource name. Bounds are set to the intrinsic size
        // because setCompoundDrawables draws with each drawable's existing bounds. Nothing happens
        // once cleanUp has cleared context.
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


    /**
     * Only non-pod ads copy the controller's tracks. A null listener also skips the copy, because
     * null is not equal to false. The list is cleared and refilled in place, and a null result
     * from the controller leaves the old rows as they were.
     */
    fun populateTrackingUrls() {
        if (adEventListener?.isPodAd() == false) {
            val tracks: List<Any?>? = renderer?.getTracks()
            if (tracks != null) {
                trackList.clear()
                trackList.addAll(tracks)
            }
        }
    }

    /**
     * Recomputes the skip button's text, visibility and drawables from skipOffset, the UI mode,
     * the package and durationText. It is called on each start, from disableSkip and through the
     * companion, so it runs many times per track; any exception is caught and logged.
     */
    fun updateSkipText() {
        try {
            if (skipButton != null) {

                // Skip is available now. The first branch covers non-TV devices whose skip button
                // has a content description. The next branches cover the two listed TV packages
                // and the games package, and the last handles everything else.
                if (skipOffset == 0) {
                    var buttonText: String?
                    if (skipButton?.contentDescription != null && Utility.getCurrentUIModeType(
                            context
                        ) != Configuration.UI_MODE_TYPE_TELEVISION
                    ) {
                        buttonText = skipButton?.contentDescription.toString()

                        if (!TextUtils.isEmpty(buttonText)) {
                            // The button shows only outside picture-in-picture, when durationText
                            // converts to a value in [0, videoDuration). With videoDuration 30, a
                            // value of 5 shows it and hides the overlay, while 30 or -1 hides the
                            // button.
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
                            // An empty content description still shows the button, with blank
                            // text.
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
                        // isSkipVisible2 picks which view takes focus: the plain skip button
                        // together with the focused CTA, or the focused adInfoView with its own
                        // skip click handler.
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
                        // This fallback also uses the content description, but it requires the
                        // converted duration to be non-zero rather than non-negative.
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


                // Cache the drawables on the first call, so they can be restored after the branch
                // below clears them while skip is still pending.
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
                        // Skip available: each cached drawable is resized to 20dp before being set
                        // back, because setCompoundDrawables keeps the bounds it is given.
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
                            // While skip is pending, the drawables are removed unless
                            // Utility.isVootPackage holds.
                            if (!Utility.isVootPackage(context)) {
                                skipButton?.setCompoundDrawables(null, null, null, null)
                            }
                        }
                    } else {
                        skipButton?.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    // The games package always uses fixed Skip Ad labels and the arrow drawables
                    // instead of the cached ones.
                    skipButton?.text= "Skip Ad"
                    adInfoView?.text= "Skip Ad"
                    setSkipArrowDrawables()
                }

                // A second visibility pass for a valid skip while controls show. It returns early
                // unless a non-TV button has text or the ad is an interstitial.
                if (!controlsHidden && skipOffset >= 0) {
                    if (!isSkipDurationInvalid) {
                        val current = Utility.getCurrentUIModeType(context)
                        val isNotTelevision = current != Configuration.UI_MODE_TYPE_TELEVISION
                        var isAllowSkip = false
                        if (isNotTelevision && !TextUtils.isEmpty(
                                skipButton?.getText()
                            )
                        ) {
                            isAllowSkip = true
                        }
                        if (!isAllowSkip) {
                            if (adView != null && adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                                isAllowSkip = true
                            } else {
                                return
                            }
                        }
                        // On TV with skip available, each call flips the button: a hidden one is
                        // shown (with blank text outside the games package) and a visible one is
                        // hidden.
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


    /**
     * Static accessors over a given renderer's private fields, plus two fields that every renderer
     * instance shares.
     */
    companion object {
        @JvmField
        var lastTimestamp: Long = 0

        /**
         * Sizes a compound drawable to a 20dp square, because setCompoundDrawables draws with the
         * bounds already set; a null drawable is ignored.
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
            // A dynamic display ad whose listener reports it not visible replays the current video
            // from loop 0 and returns with no error. Every other ad is reported to the controller
            // as a timeout error and the player is released. The renderer is then closed by a back
            // press for interstitials or by cleanUp otherwise; exceptions are swallowed.
            AdsLogger
                .logInfo(adVastRenderer.logTag + ": JioVastAdRendererUtility cancelVideoPreparing")
            try {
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
                // The ad view is emptied only for instream video, and only when the controller
                // asks for it.
                if (adVastRenderer.renderer != null && adVastRenderer.renderer!!.shouldClearAdView() && (adVastRenderer.adView?.getAdType() === JioAdView.AD_TYPE.INSTREAM_VIDEO)) {
                    if (adVastRenderer.adView != null) adVastRenderer.adView?.removeAllViews()
                }
                // Interstitials close through the hosting Activity's back press, which requires
                // the context to be an Activity.
                if (adVastRenderer.adView?.getAdType() === JioAdView.AD_TYPE.INTERSTITIAL) {
                    (adVastRenderer.context as Activity).onBackPressed()
                } else {
                    adVastRenderer.cleanUp()
                }
            } catch (ex: Exception) {
            }
        }

        /**
         * Returns the ctaFocusedButton field, not skipButton.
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
         * Returns logTag, which init sets from the adspotId argument.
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

        fun getSkipState(vastAdRenderer: VastAdRenderer): Int {
            return vastAdRenderer.skipOffset
        }

        /**
         * Returns the live list, not a copy, so callers see later refills and the clear in
         * cleanUp.
         */
        fun getTrackingUrls(vastAdRenderer: VastAdRenderer): ArrayList<Any?> {
            return vastAdRenderer.trackList
        }

        fun isTimerRunning(vastAdRenderer: VastAdRenderer): Boolean {
            return vastAdRenderer.isTimerRunning
        }

        /**
         * Returns adInfoView, the focused skip view.
         */
        fun getSkipTextFocused(vastAdRenderer: VastAdRenderer): TextView? {
            return vastAdRenderer.adInfoView
        }

        /**
         * Returns adLabelText, the label that startVideo copies from the skip button.
         */
        fun getClickThroughUrl(vastAdRenderer: VastAdRenderer): String? {
            return vastAdRenderer.adLabelText
        }

        fun getThumbnail(vastAdRenderer: VastAdRenderer): Bitmap? {
            return vastAdRenderer.thumbnail
        }

        /**
         * Returns adTimerText, the timer text view.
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
        @JvmField
        var remainingDuration = 0L

        /**
         * Formats seconds as mm:ss, or as hh:mm:ss from one hour up, with minutes taken modulo 60.
         * For 75 it returns 01:15, and for 3725 it returns 01:02:05.
         */
        fun formatDuration(position: Int): String {
            val hours = TimeUnit.SECONDS.toHours(position.toLong()).toInt()
            val totalMinutes = TimeUnit.SECONDS.toMinutes(position.toLong())
            val minutes = (totalMinutes % 60).toInt()
            // Seconds come from subtracting all whole minutes, so they stay within 0 to 59: 3725
            // minus 62 minutes leaves 5.
            val seconds = position - TimeUnit.MINUTES.toSeconds(totalMinutes)
            val format = if (hours > 0) {
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
            return format
        }
    }


    /**
     * JSON from the controller's getVce for the current ad, or empty when there is none. A "type"
     * of "1" carries a skip time in seconds under "time", and types "1", "2" and "3" hide the
     * plain CTA button.
     */
    var adConfigJson: String? = null
    /**
     * Lets onProgress latch the carried-over remaining pod time once per track;
     * updateAdCounterText clears it when a track starts.
     */
    var durationLatched = false

    /**
     * Forwards a click on the given row to the controller. It does nothing when the row is
     * missing, when isCurrentAdSkippable is true, or on the games package without a visible
     * focused CTA. The click URL comes from the controller while the listener reports no playback,
     * and from column 13 otherwise. The controller receives the track as a 1-based number, and
     * exceptions are swallowed.
     */
    fun handleClick(trackNumber: Int) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility makeClick with mCcbString $ccbString for track number: $trackNumber")
        try {
            if (trackList != null && (trackList?.size ?: -1) > trackNumber) {
                if (isCurrentAdSkippable()) {
                    return
                }

                // On the games app a click is only handled while the focused CTA button is shown
                if (Utility.isPackage(
                        context,
                        "com.jiostb.jiogames",
                        4
                    ) && (ctaFocusedButton == null || ctaFocusedButton?.visibility != View.VISIBLE)
                ) {
                    return
                } else {
                    val clickThrough = trackList?.get(trackNumber)?.get(2)?.toString()

                    val sClickUrl =
                        if (adEventListener != null && !(adEventListener?.isPlaying() ?: false)) {
                            renderer?.getClickUrl()
                        } else {
                            trackList?.get(trackNumber)?.get(13)?.toString()
                        }


                    // Native-rendered ads go straight to the controller. Otherwise the click is
                    // forwarded only if the controller has a click tracking, fallback or deep link
                    // URL for this ad.
                    val isNativeAdRendered =
                        adEventListener != null && adEventListener?.getAdController() != null && adEventListener?.getAdController()?.isNativeAdRendered() == true

                    if (isNativeAdRendered && trackList != null) {
                        renderer?.handleClickTracking(context, clickThrough, ccbString, trackNumber+1, sClickUrl)
                    } else if (renderer?.let {
                            trackList != null && (trackList?.size ?: -1) > trackNumber && ((!TextUtils.isEmpty(
                                it.getClickTrackingUrl(
                                    clickThrough
                                )
                            ) || !TextUtils.isEmpty(
                                it.getFallbackUrl(
                                    clickThrough
                                )
                            ) || !TextUtils.isEmpty(
                                it.getDeepLinkUrl(
                                    clickThrough
                                )
                            )))
                        } == true) {
                        renderer?.handleClickTracking(context, clickThrough, ccbString, trackNumber+1, sClickUrl)
                    }else {
                        AdsLogger.logger.logInfo("$logTag: No url to handle")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Handles a progress update, with both times in milliseconds. It updates the progress bar and
     * counter text, applies the config-driven skip time and forwards the timer to the listener. It
     * then runs refresh timing for the looping native types, or quartile tracking plus a one-time
     * URL swap for the others.
     */
    fun onProgress(totalDuration: Long, progress: Long) {
        // Audio ads have no progress views, so the counter update is skipped for them.
        if (adView?.getAdType() != JioAdView.AD_TYPE.INSTREAM_AUDIO) {
            var currentPosition = 0
            var duration = 0
            if (videoPlayer != null) {
                currentPosition = videoPlayer?.currentPosition ?: 0
                duration = videoPlayer?.duration ?: 0
            }
            // Requiring at least one whole second also prevents a division by zero below. For a
            // position of 7500 ms in a 30000 ms video, the bar shows 25.
            val videoDuration = duration/1000
            if (videoDuration > 0) {
                val progressPercentage = (currentPosition * 100) / duration
                progressBar?.progress = progressPercentage
                if (closeAdView != null) {
                    ctaUrl?.let { cta ->
                        if (cta == "VideoAdProgressCountUp") {
                            // Count-up mode: at 65 s of a 90 s video the text is 01:05/01:30.
                            val elapsedTime = formatDuration((currentPosition/1000).toInt())
                            val totalTime = formatDuration(videoDuration.toInt())
                            closeAdView!!.text = String.format("%s/%s", elapsedTime, totalTime)
                        } else if (cta == "VideoAdProgressCountTotalDuration") {
                            // Pod countdown. The first track counts down from the media total, and
                            // a later track latches the shared remaining time once and counts down
                            // from there. With a 30 s total and a first ad that ends at 15 s, the
                            // second track starts from 15000 ms.
                            val totalDuration = ((renderer?.getMediaDurationSeconds() ?: 0) * 1000).toLong()
                            if (currentTrackIndex == 0) {
                                lastProgressTime = totalDuration
                            }else if (!durationLatched) {
                                lastProgressTime = remainingDuration
                                durationLatched = true
                            }

                            remainingDuration = lastProgressTime - currentPosition
                            val elapsedTime = formatDuration((remainingDuration/1000).toInt())
                            val totalTime = formatDuration((totalDuration/1000).toInt())
                            closeAdView!!.text = String.format("%s/%s", elapsedTime, totalTime)
                            adEventListener?.onProgressUpdate(totalDuration, remainingDuration)
                        }else {
                            // Default mode shows only the time left in the current video.
                            val remainingTime = formatDuration(((duration - currentPosition )/1000).toInt())
                            closeAdView!!.text = String.format("%s", remainingTime)
                        }
                    }
                }
            }
        }

        // A negative total, meaning the length is not known yet, stops processing here.
        if (totalDuration < 0) return
        var skipOffsetL = 0
        // Config-driven skip: for type "1", "time" is the skip point in seconds. With time "5", a
        // tick at 5200 ms gives 5200/1000 = 5 >= 5 and posts AdViewRunnable to the main thread,
        // and the post repeats on every later tick. Parse errors are ignored.
        if (!TextUtils.isEmpty(adConfigJson)) {
            try {
                val `object` = JSONObject(adConfigJson!!)
                if (`object`.optString("type") == "1") {
                    val skipOffset = `object`.optString("time")
                    if (skipOffset != null) {
                        val jioGamesAppName = "com.jiostb.jiogames"
                        if (Utility.isPackage(
                                context, jioGamesAppName,
                                4
                            )
                        ) {
                            hasSkipButton = false
                        }
                        skipOffsetL = skipOffset.toInt()
                        if (progress / 1000 >= skipOffsetL) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post(AdViewRunnable(this))
                        }
                    }
                } else {
                    // Any other type switches off both skip button flags.
                    hasSkipButton = false
                    isSkipVisible2 = false
                }
            } catch (e: java.lang.Exception) {
            }
        }
        adEventListener?.updateTimer(totalDuration, progress)
        // videoDuration is recomputed on every tick from the player's total.
        videoDuration = totalDuration / 1000
        // The looping native types replay the same video until the lastState interval is used up,
        // and ask for the next ad a few seconds before the end.
        if ((adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
                    adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE || adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)
        ) {
            adEventListener?.setWaiting(true)
            // With a 10 s video on its third pass (loopCount 2) at 3400 ms, elapsedSeconds is 2*10
            // + 3 = 23.
            elapsedSeconds = (loopCount * videoDuration) + (progress / 1000)
            if (videoDuration < lastState) {
                // Duration is less than lastState
                val timeUntilThreshold = lastState - elapsedSeconds

                if (timeUntilThreshold <= maxIterations && !finalIteration) {
                    // Refresh only during the last loop that fits into lastState
                    val refreshTime: Boolean = if (videoDuration < lastState) {
                        if (loopCount == 0) {
                            false
                        } else if (loopCount > 0) {
                            // Number of passes needed to cover lastState, rounded up. lastState 25
                            // and a 10 s video give 2 + 1 = 3, so the refresh is requested on
                            // loopCount 2 once 25 minus elapsed is 5 s or less.
                            val refreshCount =
                                lastState / videoDuration + if (lastState % videoDuration > 0) 1 else 0
                            (loopCount + 1).toLong() == refreshCount
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                    if (refreshTime && !Utility.isVootPackageWithNativeVideoAd(
                            context,
                            adView?.getAdType()
                        )
                    ) {
                        AdsLogger.logger.logInfo("calling cacheAd() for Native Vast Video Refresh, $maxIterations seconds before")
                        if (!finalIteration) {
                            AdsLogger.logger.logInfo("Calling refresh")
                            adEventListener?.notifyAdEnded()
                            finalIteration = true
                        }
                    }
                }
                // Once elapsed time reaches lastState, the loop is closed through onVideoComplete,
                // and closeRequested tells completion to clean up.
                if (elapsedSeconds >= lastState && !Utility.isVootPackageWithNativeVideoAd(
                        context,
                        adView?.getAdType()
                    )
                ) {
                    AdsLogger.logger.logInfo("ad refresh time end, closing video")
                    closeRequested = true
                    onVideoComplete()
                }
            } else {
                // Duration is not less than lastState
                val timeUntilNextMultiple = videoDuration - elapsedSeconds

                // A video at least as long as lastState asks for the next ad once fewer than 5 s
                // remain before elapsedSeconds reaches videoDuration; finalIteration limits this
                // to one call. With a 30 s video that happens from 26 s on.
                if (timeUntilNextMultiple < maxIterations && !finalIteration) {
                    AdsLogger.logger.logInfo("Video duration is grater then refresh time so calling cacheAd() before $maxIterations seconds ")
                    if (!finalIteration) {
                        AdsLogger.logger.logInfo("Calling refresh")
                        adEventListener?.notifyAdEnded()
                        finalIteration = true
                    }
                }
            }
            // Quartiles are tracked only on the first pass of a looping ad.
            if (loopCount == 0) {
                trackQuartileEvents(totalDuration, progress)
            }
        } else {
            // Other types track quartiles on every tick. With caching enabled, the URLs are
            // swapped once when at most half the media remains. For a 30000 ms total that is from
            // 15000 ms, since (30000-15000)/1000 = 15 <= 30000/2000.
            trackQuartileEvents(totalDuration, progress)
            val timeLeft = (totalDuration - progress) / 1000
            if (isCachingEnabled && timeLeft <= totalDuration / 2000 && !hasStarted) {
                playCurrentAd()
                hasStarted = true
            }
        }
    }

    /**
     * Passes the error straight to the controller.
     */
    fun reportError(jioAdError: JioAdError?, description: String){
        renderer?.reportError(jioAdError, description)
    }

    /**
     * Fires only the creativeView and impression trackers of a companion, matched regardless of
     * case. Macros use the first dynamic display size when one exists, and a URL whose macro
     * replacement returns null is skipped. The listener, ad view and context are read with !!, so
     * they must be set here.
     */
    fun fireCompanionTracking(companionEvent:  List<TrackingEvent>?, dynamicDisplaySizes: List<Constants.DynamicDisplaySize>?) {
        companionEvent?.let {
            val filteredRequiredList = ArrayList<TrackingEvent>()
            for (event in companionEvent) {
                if (event.event.equals("creativeView", true) || event.event.equals("impression", true)) {
                    filteredRequiredList.add(event)
                }
            }
            for (trackingEvents in filteredRequiredList) {
                val size = if (dynamicDisplaySizes != null && dynamicDisplaySizes.isNotEmpty()) {
                    dynamicDisplaySizes[0].dynamicSize
                } else {
                    null
                }
                val completionUrl = Utility.replaceMacros(
                    context,
                    trackingEvents.trackingUrl, logTag,
                    ccbString, adEventListener!!.getAdId(), AdRequestInfo.getInstance().sessionId,
                    macroMap, null, adView!!.getAdType(),
                    size,
                    currentTrackIndex, false, adView?.packageName, ""
                    ,
                    adView, false
                ) ?: continue

                AdsLogger.logger.logInfo("$logTag: fireCompanionTrackEvent url = $completionUrl")
                NetworkRequest(context!!).send(
                    0,
                    completionUrl, null, null, 10, EmptyNetworkListener(), true
                )
            }
        }
    }

    /**
     * Only reports the playback state to the listener; no mute tracker fires here.
     */
    fun mute() {
        adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.MUTE)
    }

    fun unmute() {
        adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.UNMUTE)
    }
        get() = javaClass.simpleName

    var add: String? = ""
    var collapseDrawable: Drawable? = null


    /**
     * Fires start and quartile trackers, plus the matching OM events, as progress passes each
     * point. Each state advances only when a tick falls inside its window, so the events go out in
     * order. For 20000 ms of media, the first quartile is at 5000, the midpoint at 10000 and the
     * third quartile at 20000/1.3333334, about 15000.
     */
    fun trackQuartileEvents(totalDuration: Long, progress: Long) {

        val totalDur = totalDuration.toFloat()
        val firstQuartile = totalDur / 4.toFloat()
        val midPoint = totalDur / 2.toFloat()
        val thirdQuartile = totalDur / 1.3333334f
        val videoCompleted = (0).toLong()
        val secToMilliSec = 1000L
        try {
            when (currentTrack) {
                -1 -> {
                    // Until start fires, every call unlocks the listener's ad and starts its
                    // viewable timer. Start itself needs a non-empty ad id and either a player or
                    // an audio media type.
                    val adIdLocal = adEventListener?.adController?.adId
                    adEventListener?.adLocked = false
                    adEventListener?.adController?.startViewableTimer()
                    if (TextUtils.isEmpty(adIdLocal)) {
                        AdsLogger.logInfo("adid is null from fireEvents from JioVastAdRendererUtility")
                    } else {
                        val vastContentType = renderer?.getMediaType(adIdLocal!!)
                        if (videoPlayer != null || "audio".equals(vastContentType, true)) {
                            // Audio and interstitial ads count as playing without asking the
                            // player.
                            val isPlaying = if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_AUDIO)
                                true
                            else if (adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL)
                                true
                            else
                                videoPlayer!!.isPlaying

                            if (progress >= videoCompleted && isPlaying) {
                                // creativeView, which fireVastEvents sends as impression, fires
                                // only on the first loop.
                                if (loopCount == 0) {
                                    fireVastEvents("creativeView")
                                }

                                currentTrack = 1

                                AdsLogger.logInfo("QuartileEvent: Ad Start Event")

                                // onAdStart fires once per pod: on ad number 0 for the
                                // infinite-loop variant, and on the first track otherwise.
                                if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adEventListener?.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                                    if (adNumber == 0) {
                                        renderer?.onAdStart()
                                    }
                                } else if (currentTrackIndex == 0) {
                                    renderer?.onAdStart()
                                }
                                fireVastEvents("start")
                                // OM events go out only when the controller's OM params contain
                                // the current row's ad id; the renderer's own helper takes
                                // priority over the one on the controller's ad view.
                                if (Utility.ifOmSdkIsAvailable()) {
                                    if (adEventListener?.adController?.omParams != null && adEventListener?.adController?.omParams!!.isNotEmpty() && adEventListener?.adController?.omParams!!.containsKey(trackList!![currentTrackIndex][2]
                                            ?.toString()
                                        )
                                    ) {
                                        if (omHelper != null) {
                                            omHelper!!.trackEvent(OmEvent.START, totalDuration)
                                        } else if (renderer?.getJioAdView()?.omHelper != null) {
                                            renderer?.getJioAdView()?.omHelper?.trackEvent(OmEvent.START, totalDuration)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                1 -> {
                    if (progress >= firstQuartile && progress <= midPoint) {
                        currentTrack = 2

                        AdsLogger.logInfo("QuartileEvent: First Quartile Event at ${progress / secToMilliSec} of ${(totalDuration / secToMilliSec)}")

                        fireVastEvents("firstQuartile")
                        if (Utility.ifOmSdkIsAvailable()) {
                            if (adEventListener?.adController?.omParams != null && adEventListener?.adController?.omParams!!.isNotEmpty() && adEventListener?.adController?.omParams!!.containsKey(trackList!![currentTrackIndex][2]
                                    ?.toString()
                                )
                            ) {
                                if (omHelper != null) {
                                    omHelper!!.trackEvent(OmEvent.FIRST_QUARTILE, totalDuration)
                                } else if (renderer?.getJioAdView()?.omHelper != null) {
                                    renderer?.getJioAdView()?.omHelper?.trackEvent(OmEvent.FIRST_QUARTILE, totalDuration)
                                }
                            }
                        }
                    }
                }
                2 -> {
                    if (progress >= midPoint && progress <= thirdQuartile) {
                        currentTrack = 3

                        AdsLogger.logInfo("QuartileEvent: Mid Quartile Event at ${progress / secToMilliSec} of ${(totalDuration / secToMilliSec)}")

                        fireVastEvents("midpoint")
                        if (Utility.ifOmSdkIsAvailable()) {
                            if (adEventListener?.adController?.omParams != null && adEventListener?.adController?.omParams!!.isNotEmpty() && adEventListener?.adController?.omParams!!.containsKey(trackList!![currentTrackIndex][2]
                                    ?.toString()
                                )
                            ) {
                                if (omHelper != null) {
                                    omHelper!!.trackEvent(OmEvent.MID_POINT, totalDuration)
                                } else if (renderer?.getJioAdView()?.omHelper != null) {
                                    renderer?.getJioAdView()?.omHelper?.trackEvent(OmEvent.MID_POINT, totalDuration)
                                }
                            }
                        }
                    }
                }
                3 -> {
                    if (progress >= thirdQuartile && progress <= totalDuration) {
                        currentTrack = 4

                        AdsLogger.logInfo("QuartileEvent: Third Quartile Event at ${progress / secToMilliSec} of ${(totalDuration / secToMilliSec)}")

                        fireVastEvents("thirdQuartile")
                        if (Utility.ifOmSdkIsAvailable()) {
                            if (adEventListener?.adController?.omParams != null && adEventListener?.adController?.omParams!!.isNotEmpty() && adEventListener?.adController?.omParams!!.containsKey(trackList!![currentTrackIndex][2]
                                    ?.toString()
                                )
                            ) {
                                if (omHelper != null) {
                                    omHelper!!.trackEvent(OmEvent.THIRD_QUARTILE, totalDuration)
                                } else if (renderer?.getJioAdView()?.omHelper != null) {
                                    renderer?.getJioAdView()?.omHelper?.trackEvent(OmEvent.THIRD_QUARTILE, totalDuration)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            AdsLogger.error("Exception while fireEvents: ${e.localizedMessage}")
        }
    }

    /**
     * Starts an image fetch for the skip thumbnail. The URL goes into the map under iconByteArray,
     * which is passed to MediaFileCache along with a ThumbnailResponseListener bound to this
     * renderer. A null or empty URL only resets adId2 and fetches nothing.
     */
    fun loadThumbnail(adId: String?) {
        val dataMap = HashMap<String, String>()

        if (TextUtils.isEmpty(adId)) {
            dataMap["iconByteArray"] = ""

            adId2 = ""
        } else {
            dataMap["iconByteArray"] = adId!!
            AdsLogger.logInfo("${adView?.adSpotId}: Skip Thumbnail Url: $adId")
            adId2 = adId
        }
        if (context!=null && adId2!!.isNotEmpty()) {
            MediaFileCache(
                context!!,
                dataMap,
                "",
                "",
                false,
                JioAds.MediaType.IMAGE,
                ThumbnailResponseListener(this, dataMap),
                true,
                ""
            ).start()
        }
    }

    /**
     * Shows the native ad view when conditions are met.
     */
    fun showNativeAdView() {
        // Under the native-video package check, shows the play-again view once the controller
        // reports ready. The ready flag is read with !!, so the listener and controller must be
        // present.
        if (Utility.isVootPackageWithNativeVideoAd(context, adView?.adType) && nativeAdView != null) {
            if (adEventListener?.adController?.isReady!!) {
                nativeAdView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the overlay during an interruption, in picture-in-picture, or when the timer text
     * matches the play-after-ad message regardless of case. In every other case its visibility is
     * left as it is.
     */
    fun updateOverlayVisibility() {
        if (interrupted || Utility.isInPIPMode(context)) {
            overlayLayout?.visibility = View.VISIBLE
        } else if (adTimerText?.text != null && "Video will play\nafter ad".equals(adTimerText?.text?.toString() ?: "", true)) {
            overlayLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Makes skip available now. It needs both the skip button and the cached drawables. It sets
     * skipOffset to 0 and restores the 20dp drawables outside the games package. It then shows the
     * button with blank text in front, and calls onAdSkippable only if it has not fired for this
     * track.
     */
    fun setupSkipButton() {
        if (skipButton == null || compoundDrawables == null)
            return
        skipOffset = 0
        if (Utility.getCurrentUIModeType(context) != Configuration.UI_MODE_TYPE_TELEVISION) {
            skipButton?.text = ""
        }
        if (!Utility.isPackage(context, "com.jiostb.jiogames", 4)) {
            skipButton?.let { button ->
                val drawables = compoundDrawables!!
                setIconBounds(drawables[0])
                setIconBounds(drawables[1])
                setIconBounds(drawables[2])
                setIconBounds(drawables[3])

                button.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
            }
        }
        if (skipButton?.visibility != View.VISIBLE) {
            skipButton?.visibility = View.VISIBLE
            skipButton?.text = ""
            skipButton?.bringToFront()
        }
        if (!isAdShown) {
            isAdShown = true
            renderer?.onAdSkippable()
        }
    }

    /**
     * The skip tracker, when requested, fires before close; then the controller hears of the end,
     * along with the current isSkipAllowed.
     */
    fun notifyVideoAdEnd(isSkipped: Boolean) {
        if (isSkipped) {
            fireVastEvents("skip")
        }
        fireVastEvents("close")
        AdsLogger.logInfo("$logTag: VideoAdEnd callback fired")
        renderer?.onVideoAdEnd(isSkipAllowed, adView?.adType)
    }

    /** Handles the back press. */
    fun handleBackPress() {
        if (adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
            if (Utility.ifOmSdkIsAvailable() && renderer!!.getJioAdView()!!.omHelper != null) {
                renderer!!.getJioAdView()!!.omHelper!!.endSession()
                renderer!!.getJioAdView()!!.omHelper = null
            }
            val videoTime = videoPlayer?.currentPosition
            renderer?.onInterstitialClosed(videoTime)
            (context as Activity).onBackPressed()
        } else {
            performCompletionTask(true)
        }
    }

    /**
     * Returns column 16 of the current row as text, or null when that cell is empty.
     */
    fun getWrapperId(): String? {
        return trackList?.let {
            if (it[currentTrackIndex][16] != null) {
                AdsLogger.logInfo("wrapperId" + it[currentTrackIndex][16].toString())
                it[currentTrackIndex][16].toString()
            } else {
                null
            }
        }
    }

    var iconDrawable: Drawable? = null

    /**
     * Timer that resetForAdPod cancels and drops.
     */
    var mTimer: CountDownTimer? = null

    @JvmField
    var mIsMuted = false
    var extraText: String? = null
    var infoText: String? = null

    /**
     * Loads video URLs into the player. The full list goes in with true when the listener's
     * configured state is null or true, and the updated list goes in with false when it is false.
     * Nothing happens without a player.
     */
    fun playCurrentAd() {

        if (videoPlayer != null && trackList != null) {
            if (adEventListener?.isAdConfigured() == null
                || adEventListener?.isAdConfigured() == true
            ) {
                videoPlayer!!.updateVideoUrls(renderer!!.getVideoUrls(), true)
            } else {
                videoPlayer!!.updateVideoUrls(renderer!!.getUpdatedVideoUrls(), false)
            }
        }
    }

    /**
     * Reads column 9 of the current row as a Boolean, where only the text true, in any case,
     * counts. A missing row or any exception gives false. handleClick ignores clicks while this is
     * true.
     */
    fun isCurrentAdSkippable(): Boolean {
        try {
            if (trackList != null && trackList!!.size > currentTrackIndex) {
                return trackList!![currentTrackIndex][9].toString().toBoolean()
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * While hasSkipButton is set, turns the focused CTA button into the skip control: the plain
     * CTA hides and the focused one takes focus. Clicks are ignored until isAdShown is true.
     * Banner, content stream and interstitial ads end through the controller with a skip, and
     * other types go through performCompletionTask.
     */
    fun setupButtonListeners() {
        if (hasSkipButton) {
            ctaButton?.visibility = View.GONE
            ctaFocusedButton?.visibility = View.VISIBLE
            ctaFocusedButton?.requestFocus()
            ctaFocusedButton?.setOnClickListener { _ ->
                if (!isAdShown) return@setOnClickListener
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
            if (skipOffset == 0) hasSkipButton = false
        }

        ctaFocusedButton?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
        }

        adInfoView?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
        }


    }

    /**
     * Installs the skip button click handler, removing the old one first so only one runs. A click
     * is ignored while isAdShown is true; otherwise it fires the skip tracker. For instream video
     * it also sends the OM skip, then ends the ad on the last track, with a pod timeout of 1 or
     * with a single track, and otherwise moves the player to the next track. With 3 tracks, a
     * click on index 1 skips and a click on index 2 ends.
     */
    fun setupSkipButton2() {
        skipButton?.apply {
            setOnClickListener(null)

            isFocusable = true
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            }

            setOnClickListener { _ ->
                if (isAdShown) return@setOnClickListener
                if (context is Activity) {
                    (context as Activity).onWindowFocusChanged(true)
                }
                AdsLogger.logger.logDebug("$logTag:  Skip button clicked")
                if (!controlsHidden) adEventListener?.fireInteractionEvent()
                fireVastEvents(Constants.VAST_VIDEO_SKIP)
                if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                    val s = trackList?.get(currentTrackIndex)?.get(2)?.toString()

                    if (Utility.ifOmSdkIsAvailable()) {
                        val omParams = adEventListener?.adController?.omParams
                        if (omParams != null && omParams.isNotEmpty()) {
                            if (omParams.containsKey(s)) {
                                // A local OM helper is finished and dropped after the skip;
                                // otherwise the event goes to the controller's ad view helper,
                                // whose session stays open.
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

    /**
     * Reads column 12 of the current row, false when the cell is empty; a non-empty value has to
     * be a Boolean for the cast.
     */
    fun isCurrentAdHouseAd(): Boolean {
        return if (trackList!![currentTrackIndex][12] != null) {
            trackList!![currentTrackIndex][12] as Boolean
        } else
            false
    }

    /**
     * Runs as a track starts. It clears durationLatched for the pod countdown and hides the
     * counter for the infinite-loop and default pod variants. Otherwise it writes the 1-based
     * position while the counter is visible and the pod has more than one track: index 1 of 3
     * gives Ad . 2 of 3.
     */
    fun updateAdCounterText() {
        durationLatched = false
        if (adEventListener?.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP ||
            adEventListener?.adPodVariant == Constants.AdPodVariant.DEFAULT_ADPOD
        ) {
            adCountView?.visibility = View.INVISIBLE
        } else {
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

    /**
     * With CTA data and CTA not hidden, shows the plain CTA button unless the config type is 1, 2
     * or 3. No config, or a config that fails to parse, shows it. Its click listeners only log.
     * Without CTA data, non-instream ads lose the controls layout click listener.
     */
    fun updateButtonsVisibility() {
        if (ctaButton != null && !ctaHidden && hasCtaData()) {
            if (!adConfigJson.isNullOrEmpty()) {
                try {
                    val jo = JSONObject(adConfigJson!!)
                    val type = jo.optString("type")
                    if (type.equals("1") || type.equals("2") || type.equals("3")) {
                        ctaButton?.visibility = View.GONE
                    } else {
                        ctaButton?.visibility = View.VISIBLE
                    }
                    // On the games package the focused CTA is hidden here.
                    if (Utility.isPackage(context, "com.jiostb.jiogames", 4)) {
                        ctaFocusedButton?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    ctaButton?.visibility = View.VISIBLE
                }
            } else {
                ctaButton?.visibility = View.VISIBLE
            }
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
            if (adView?.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO) controlsLayout!!
                .setOnClickListener(null)
        }
    }

    /**
     * Handles the end of the current media. On the first loop it fires complete and OM complete,
     * then adds a cv frequency cap. It then picks the next step by ad type: close an interstitial,
     * finish or replay a looping native ad, advance an instream pod, or complete. It finishes with
     * onAdCompleted and, for instream video, a state reset for the next track.
     */
    fun onVideoComplete() {
        AdsLogger.logger.logInfo("${adView?.adSpotId}: JioVastAdRendererUtility onComplete and making mStartVideoFired=false")
        controlsHidden = true
        startVideoFired = false
        isSkipVisible = false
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
                                    // Native types without a local OM helper complete 300 ms
                                    // later, after the OM complete event has gone out.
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
            // The cap id comes from the controller while no playback is reported or for a playing
            // non-instream ad, and from column 13 otherwise. It is counted only after a replay or
            // for rows where isCurrentAdSkippable is true.
            if (adEventListener?.isPlaying() != false) {
                if (adEventListener?.isPlaying() == true && adView?.adType != JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                    houseAdId = renderer?.getCurrentAdId()
                } else houseAdId =
                    trackList!![currentTrackIndex][13]?.toString()
            } else {
                houseAdId = renderer?.getCurrentAdId()
            }
            if (houseAdId != null && (loopCount != 0 || isCurrentAdSkippable())) adEventListener?.adController?.addFcapCount(houseAdId, "cv")

            if (adView?.isPrimaryAd() == true) {
                Handler(Looper.getMainLooper()).post({
                    adEventListener?.fireInteractionEvent()
                })
            }

            // The playback position is stored in the controller before the interstitial closes
            // through the back press.
            if (adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                val lastStatePosition = videoPlayer?.currentPosition
                //Sets the last state position
                renderer?.setLastStatePosition(lastStatePosition)
                (context as Activity).onBackPressed()
            } else if (adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM
                || adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE
                || adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
            ) {
                // Looping native ads finish, when there is no listener error, if the refresh
                // window closed or the last loop was reached, or if one pass already covers
                // lastState. Under the native-video package check they stop and show play again;
                // otherwise the same video replays.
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
                        // The player moves to the next track first. Completion follows only on the
                        // last track, when the pod timer was closed from VOD, or on the last
                        // programmed ad.
                        videoPlayer?.skip()
                        val playedPgmNumber: Int = renderer?.getPgmAdCount()!!

                        AdsLogger.logger.logInfo(" " + logTag + ": Tracknumber = " + currentTrackIndex + " and VideoUrlListSize = " + trackList?.size)

                        if (adEventListener != null && trackList != null && currentTrackIndex == trackList!!.size - 1 || adView?.adPodTimerClosedFromVOD == true) {
                            progressBar2?.visibility = View.GONE
                            val totalPodElapsedDuration: Long = renderer!!.getAdPodElapsedDuration()
                            AdsLogger.logger.logInfo(
                                logTag + ": total Adpod elapsed duration " + totalPodElapsedDuration
                                        + " remaining time: " + (adEventListener!!.adTimeout - totalPodElapsedDuration)
                            )

                            // If pod time remains, up to 2 s of it is held on the last frame: a 30
                            // s pod timeout with 29 s elapsed waits 1000 ms before completing.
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
                            // Programmed ads complete when the current index is the last
                            // programmed one, for example index 2 when getPgmAdCount returns 3.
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

        renderer?.onAdCompleted()
        if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
            resetForAdPod()
        }
    }

    /**
     * Prepares shared state for the next pod track. It fetches a new ccb value, puts quartiles
     * back to -1 and clears the pause, in-view, start and controls flags. It also clears isAdShown
     * so onAdSkippable can fire again, disables skip with -1, drops the timer, and hides the skip
     * button with its initial label restored.
     */
    fun resetForAdPod() {
        ccbString = Utility.getCcbValue(context, logTag)

        AdsLogger.logger.logInfo("$logTag: mCcbString from resetForAdPod: $ccbString")
        currentTrack = -1
        videoAlreadyPaused = false
        adInViewReported = false
        startVideoFired = false
        controlsHidden = false
        isAdShown = false
        skipOffset = -1
        mTimer?.cancel()
        mTimer = null

        skipButton?.let {
            it.text = adTitle
            it.visibility = View.GONE
        }
    }

    private var adEventListenerFlag: Boolean? = null
    private var skipDrawable: Drawable? = null
        private set
        private set
    private var adActionLabel: String? = null

    @JvmField
    var isNetworkFast: Boolean = false
    private var adDescription: String? = null

    private var elapsedTime = 0

    /**
     * Releases the renderer. hasStarted is set first so no progress tick can swap URLs. Then
     * timers stop, the player is released and hidden, the controller is released, and references,
     * listeners and drawables are dropped. An exception is logged and skips the remaining steps.
     */
    fun cleanUp() {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility cleanUp")
        try {
            if (Utility.ifOmSdkIsAvailable()) {
                if (this.adEventListener?.getAdController()?.omParams != null && !this.adEventListener?.getAdController()?.omParams!!
                        .isEmpty() &&
                    trackList!![currentTrackIndex][2]?.toString()?.let {
                        this.adEventListener?.getAdController()?.omParams!!.containsKey(it)
                    } == true
                ) {
                    // For instream ads with OM params for the current row, AdViewRunnable is
                    // posted to run one second later.
                    if (adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO)
                        Handler(Looper.getMainLooper()).postDelayed(AdViewRunnable(this, 1), 1000)
                }
            }

            hasStarted = true
            cancelVideoFetchTimer()
            if (videoPlayer != null) {
                videoPlayer!!.release()
            }
            isCleanedUp = true
            if (videoPlayer != null) {
                videoPlayer!!.hide()
            }
            if (renderer != null) {
                renderer!!.release()
            }
            renderer = null
            videoPlayer = null
            // The key listener is removed before adView is dropped, so the view stops calling back
            // into this renderer.
            adView?.setOnKeyListener(null)
            adView = null
            context = null
            if (popupWindow != null) {
                popupWindow!!.dismiss()
                popupWindow = null
            }

            trackList.clear()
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
            AdsLogger.logger.logWarning("Exception while doing cleanUp.Error: " + Utility.printStacktrace(e))
        }
    }

    /**
     * cancel video fetch timer.
     */
    fun cancelVideoFetchTimer() {
        // Stops the media timeout if it is armed; a second call has no effect.
        AdsLogger.logger.logInfo("$logTag: Inside cleanupVideoFetchTimer")
        if (videoFetchTimer != null) {
            videoFetchTimer!!.cancel()
            videoFetchTimer = null
        }
    }

    /**
     * Ends the pod early. The auto-close timer finishes and stops, the player pauses and the
     * controller is told the pod closed; cleanUp runs last.
     */
    fun closePodTimer() {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility closePodTimer")
        try {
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
     * Focus goes to the CTA button when there is one, and otherwise to the controls layout.
     */
    fun requestSkipFocus() {
        if (ctaButton != null) {
            ctaButton!!.requestFocus()
        } else if (controlsLayout != null) {
            controlsLayout!!.requestFocus()
        }
    }

    /**
     * Returns ccbString.
     */
    val adUrl: String?
        get() = ccbString

    /**
     * Closes the media the same way notifyVideoAdEnd does, then tells the controller the ad closed
     * and cleans up; exceptions are logged.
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
            // isSkippable reads and writes isAdPlaying directly.
            this.isAdPlaying = skippable
        }

    /**
     * @return OmHelper value
     */
    val iabTracker: OmHelper?
        get() = omHelper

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

    /**
     * Returns interrupted, which the auto-close timers set while ticking and clear when they
     * finish.
     */
    fun isNonSkippableAd(): Boolean {
        return this.interrupted
    }

    fun getAdId(): String? {
        return this.adId
    }

    /**
     * Hides the play-again view when it is showing under the native-video package check.
     */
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
        // Sets up the close icon, CTA buttons and skip button when a track starts or resumes. The
        // close icon shows for rows where isCurrentAdSkippable is false, outside autoplay,
        // picture-in-picture and Utility.isVootPackage. CTA visibility follows the CTA data. The
        // skip path depends on whether the offset is valid and whether a pod timeout exists.
        AdsLogger.logger.logInfo(
            "$logTag: JioVastAdRendererUtility initSkipAndCtaBtn.mSkip Ad Delay: " + skipOffset +
                    " for track number " + currentTrackIndex + "  and videoDuration = " + videoDuration
        )
        // isAdPlaying is true unless skip is already available.
        isAdPlaying = skipOffset != 0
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
            // With no valid skip, the two listed TV packages hide the button. When durationText
            // converts to 0 or to at least the video length, the button turns invisible. The
            // exception is a VOD ad with a skip thumbnail and an offset of -1 outside
            // picture-in-picture, which instead posts AdViewRunnable 500 ms later. Any other
            // duration text keeps the button visible and calls showSkipText.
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
                    if (!Utility.isInPIPMode(context) && skipOffset == -1 &&
                        adView?.skipThumbnailUrl != null && adView?.skipThumbnailUrl!!.isNotEmpty() &&
                        adView?.getVideoContentType() == Constants.VideoAdType.VOD
                    ) {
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
                skipButton!!.visibility = View.INVISIBLE
            } else {
                setupSkipButton2()
                // With an offset of 0 or more, showSkipText either shows skip now or starts its
                // countdown.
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

        // On TV, the close icon reacts to focus through FocusStateListener.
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
     * True when the controller has a non-blank title, description or CTA text for the current
     * row's ad id; false without a controller or a row.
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
        // Outside the games package, makes skip available now, reinstalls the click handler and
        // refreshes the skip text. Without a skip button nothing changes.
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
    @JvmField
    var isMuted2: Boolean = false

    /**
     * Ends the current ad. It posts notifyAdVideoComplete for unmuted primary ads, finishes the
     * auto-close timer, pauses the player and dismisses the expanded popup. It then fires the skip
     * and close trackers and notifies the controller. Non-instream ads return before cleanUp
     * unless the refresh window closed or this is the final loop, so a looping native ad keeps its
     * player for the next pass.
     */
    fun performCompletionTask(isSkipped: Boolean) {
        AdsLogger.logInfo("$logTag: JioVastAdRendererUtility performCompletionTask")
        try {
            if (adView != null && adView!!.isPrimaryAd && !isMuted) {
                Handler(Looper.getMainLooper()).post { notifyAdVideoComplete() }
            }
            if (autoCloseTimer != null) {
                autoCloseTimer!!.onFinish()
                autoCloseTimer?.cancel()
                autoCloseTimer = null
            }
            videoPlayer?.pause()
            if (popupWindow != null && popupWindow!!.isShowing) {
                // isMuted2 records that completion closed the expanded popup.
                isMuted2 = true
                popupWindow?.dismiss()
            }
            if (isSkipped) {
                fireVastEvents("skip")
                if (Utility.ifOmSdkIsAvailable()) {
                    val omParams = adEventListener?.adController?.omParams
                    if (omParams != null && omParams.isNotEmpty()
                        && omParams.containsKey(trackList!![currentTrackIndex][2]?.toString())
                    ) {
                        if (omHelper != null) {
                            omHelper!!.fireOmEvent(OmEvent.SKIPPED)
                        } else {
                            renderer?.adView?.omHelper?.fireOmEvent(OmEvent.SKIPPED)
                        }
                    }
                }
            }
            fireVastEvents("close")
            if (Utility.isVootPackageWithNativeVideoAd(context, adView?.adType)) {
                // isVootNative, set by replayVideoAd, skips notifyVideoAdEnd once and is cleared
                // here.
                if (!isVootNative) {
                    notifyVideoAdEnd(isSkipped)
                } else {
                    isVootNative = false
                }
                renderer?.notifyAdCompleted(isSkipAllowed)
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
     * Returns column 2 of the current row as text, the ad id used by trackers and listener calls,
     * or null when there is none.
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
     * Starts or resumes playback of the current track. The main block sits in a labelled run, so
     * its early returns skip only the playback steps, while the CTA, skip text and TV focus setup
     * after it still run.
     */
    fun startVideo(isFullscreen: Boolean) {
        // Before playback, the ad view is registered with the OM session when a local helper and
        // OM params exist.
        if (Utility.ifOmSdkIsAvailable()
            && adView != null
            && omHelper != null
        ) {
            val omParams = adEventListener?.adController?.omParams
            if (omParams != null && !adEventListener?.adController?.omParams.isNullOrEmpty()) {
                val omSession = omHelper?.getAdSession()
                omSession?.registerAdView(adView)
            }
        }
        prepareForPlayback()

        run playback@{
            // Playback goes on when the view is visible, in PIP, an interstitial, a JioTV native video ad or fullscreen
            if (!(adView != null && (Utility.checkVisibility(adView!!, 50) || Utility.isInPIPMode(context)
                        || adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL))
                && !(adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd == true
                        && Utility.isPackage(context, "com.galsavik.jioplay.tv", null))
            ) {
                var isValidAd: Boolean
                if (isFullscreen) {
                    // adView is not visible, however the ad is shown in fullscreen
                    isValidAd = true
                } else {
                    isValidAd = false
                }
                // When the view is not visible, not in picture-in-picture and not an interstitial,
                // playback goes on only in fullscreen; custom native video on the listed TV
                // package is exempt.
                if (!isValidAd) {
                    AdsLogger.logInfo("$logTag: JioAdView not visible / interstitial ad")
                    return@playback
                }
            }

            initVideoControls()
            var adId: String? = null
            // The ad id is column 16 when isCurrentAdFlagSet holds and column 2 otherwise; column
            // 13 is passed as the creative id.
            adId = if (isCurrentAdFlagSet()) {
                trackList!![currentTrackIndex][16]?.toString()
            } else {
                trackList!![currentTrackIndex][2]?.toString()
            }

            val creativeId = trackList!![currentTrackIndex][13]?.toString()
            adEventListener?.adController?.setAdIdAndCampaignId(adId, creativeId)
            AdsLogger.logInfo("$logTag: startVideo: trackNumber: $adNumber adId: $adId")

            // A missing config is stored as empty, so the isEmpty checks in onProgress and
            // updateButtonsVisibility skip parsing.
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
                    // ccbString is read with !!, so it must be set before a primary ad starts.
                    companionManager?.doShowCompanion(this.adId, this, ccbString!!)
                }
            }

            if (closeAdView != null) {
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
                    progressBar!!.visibility = View.INVISIBLE
                } else {
                    progressBar!!.visibility = View.VISIBLE
                }
            }
            // A track that already started is resumed rather than restarted, and the viewable
            // timer runs again.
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
            if (isCleanedUp) {
                return@playback
            }
            videoPlayer?.visibility = View.VISIBLE
            preparePlayer()

            // A paused, missing or hidden player stops here, except for custom native and content
            // stream ads.
            if (videoAlreadyPaused || videoPlayer == null || !videoPlayer!!.isShown) {
                if (adView?.adType != JioAdView.AD_TYPE.CUSTOM_NATIVE
                    && adView?.adType != JioAdView.AD_TYPE.CONTENT_STREAM
                ) {
                    AdsLogger.logWarning("jioPlayer is null for track: $currentTrackIndex")
                    return@playback
                }
            }
            if (renderer != null) {
                // First-play notices run for the first track of the first loop when the ad is not
                // native rendered, or for a native-rendered interstitial.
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
            // Instream and interstitial ads report the 1-based track to the listener, using
            // adNumber for the infinite-loop variant; with caching, only the first track reports
            // here.
            if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO || adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                if (!isCachingEnabled || (isCachingEnabled && (currentTrackIndex == 0))) {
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
            // The buttons are set up once per start; onIsPlayingChanged does the same when
            // playback begins through the player.
            if (!startVideoFired) {
                startVideoFired = true
                initSkipAndCtaBtn()
            }
        }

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
        // The label for the companion getter is taken from the skip text, or from its content
        // description when the text is empty, before updateSkipText rewrites it.
        val skipText = skipButton
        if (skipText != null) {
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
            // On TV, when skip is not enabled, the ad view takes focus and consumes DPAD up, down,
            // left, right and centre key-downs by passing them to handleKeyEvent; other keys and
            // key-ups pass through.
            if (adEventListener?.isSkipEnabled() == false) {
                adView!!.isFocusable = true
                adView!!.isFocusableInTouchMode = true

                // Request initial focus on adView
                adView?.requestFocus()

                // Set up key listener for focus navigation
                adView?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent? ->
                    if (event?.action == KeyEvent.ACTION_DOWN) {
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
            // Under the native-video package check, clicking the play-again view toggles the
            // controls.
            nativeAdView?.setOnClickListener { hideControls(!controlsHidden) }
        }
    }
        private set
        private set
        private set
        private set
        private set
        private set
        private set
        private set
    private var isAdBlocked: Boolean = false
    private var toggleFocusState: Boolean? = null

    fun setControlsHidden(shouldHideControls: Boolean) {
        controlsHidden = shouldHideControls
    }

    fun setPlayButtonHidden(shouldHidePlaybtn: Boolean) {
        // Stored as isAutoPlay, which hides the close icon and skips drawable swaps.
        isAutoPlay = shouldHidePlaybtn
    }

    fun setCtaButtonHidden(shouldHideCTAbtn: Boolean) {
        ctaHidden = shouldHideCTAbtn
    }

    /**
     * Resets the UI after a player error and reloads the URL list through playCurrentAd. Instream
     * and interstitial ads also fire an error tracker with the current row's tracking URL, check
     * for the end of the VAST pod, and complete without a skip. Other types only get the UI reset.
     */
    fun onAdError(isFullscreen: Boolean) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility onError")
        try {
            isSkipVisible = false
            videoPlayer?.visibility = View.INVISIBLE
            adImageView?.visibility = View.GONE
            // The expanded popup is dismissed only for fullscreen errors.
            popupWindow?.takeIf { isFullscreen }?.dismiss()
            progressBar?.visibility = View.GONE

            playCurrentAd()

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

    /**
     * Moves TV focus between the skip views and CTA buttons. Down or right shows the plain CTA and
     * focuses adInfoView. Up or left shows the plain skip button, focuses the focused CTA and
     * always hides the plain CTA. Skip views change only while the skip is valid and not
     * interrupted, and CTA views only while CTA is not hidden and hasSkipButton is set.
     */
    fun handleKeyFocus(keyCode: Int) {
        AdsLogger.logger.logInfo("${logTag}: JioGamesSTB: inside toggle Focus$toggleFocusState")
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (!ctaHidden) {
                if (hasSkipButton) {
                    ctaButton?.visibility = View.VISIBLE
                    ctaFocusedButton?.visibility = View.GONE
                }
            }
            if (!isSkipDurationInvalid && !interrupted) {
                skipButton?.visibility = View.GONE
                adInfoView?.visibility = View.VISIBLE
                adInfoView?.requestFocus()
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!isSkipDurationInvalid && !interrupted) {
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
            ctaButton?.visibility = View.GONE
        }
    }

    /**
     * Runs once per preparation because of isPlayerBusy. It resolves the skip offset and resumes
     * content stream style ads that are already loaded. It notifies the controller for the first
     * instream track, or stores the refresh rate for other types. It then marks native video as
     * prepared, waits on a requested native ad, or starts playback when the controller allows it
     * and the player is shown.
     */
    fun onAdPrepared(isFullscreen: Boolean) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility onPrepared")

        if (!isPlayerBusy) {
            isPlayerBusy = true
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
                if (currentTrackIndex == 0 && adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                    renderer?.notifyPrepared()
                }
            } else {
                // lastState takes the ad view's refresh rate, read with !!, for types other than
                // instream and interstitial.
                lastState = adView!!.refreshRate
            }

            if (adEventListener != null && adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                // Native video, or a dynamic display ad, only marks the video as prepared
                if (adEventListener?.adController?.isNativeAdRendered == true ||
                    adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                ) {
                    AdsLogger.logger.logInfo("$logTag: native video so calling setVideoPrepared")
                    adEventListener?.adController?.setVideoPrepared2(true)
                    return
                }

                if (adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                    adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM
                ) {
                    if (adEventListener!!.isAdRequested) {
                        AdsLogger.logger.logInfo(
                            "$logTag: is Waiting For native VideoAd To Complete so returning inside onPrepared() of JioVastRendererUtility"
                        )
                        return
                    }
                }
            }

            if (renderer != null && renderer?.canResumePlayback() == true && !startVideoFired) {
                if (videoPlayer != null && videoPlayer?.isShown == true) {
                    AdsLogger.logger.logInfo("starting video again from JioVastRendererUtility")
                    startVideo2(isFullscreen)
                }
            }
        }
    }

    fun getSkipOffset(): Int = skipOffset

    /**
     * Works like the skip part of initSkipAndCtaBtn, but uses the caller's hide-controls flag. The
     * close icon shows for rows where isCurrentAdSkippable is false with visible controls, and a
     * visible CTA is hidden or refreshed. The skip button gets its handler, then showSkipText runs
     * for an offset of 0 or more, or updateSkipText for -1.
     */
    fun initSkipButton(shouldHideControls: Boolean) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility initSkipBtn")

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
            if (skipOffset >= 0) {
                showSkipText()
            } else {
                updateSkipText()
            }
        }
    }

    /**
     * Pauses a started video that is not already paused. The close icon switches to the play
     * drawable, and the pause tracker and OM pause fire unless isSkipAllowed is set. The viewable
     * and auto-close timers stop, and the listener hears the pause. Before start, custom native
     * video on the listed TV package is flagged to stop refreshing.
     */
    fun pauseAd2(isCalledByDev: Boolean) {
        AdsLogger.logger.logInfo(
            "${adView?.adSpotId}: Pause Ad called JioVastAdRendererUtility isCalledByDev= " +
                    "$isCalledByDev  ,videoAlreadyPaused= $videoAlreadyPaused and mStartVideoFired= $startVideoFired"
        )
        try {
            if (!videoAlreadyPaused && startVideoFired) {
                isPauseCalledByDev = isCalledByDev
                if (closeIcon != null && !isAutoPlay) {
                    playDrawable?.let { closeIcon!!.setImageDrawable(playDrawable) }
                }
                if (!isSkipAllowed) {
                    fireVastEvents("pause")
                    if (Utility.ifOmSdkIsAvailable()) {
                        if (adEventListener?.adController?.omParams != null &&
                            !adEventListener?.adController!!.omParams.isNullOrEmpty() &&
                            adEventListener?.adController!!.omParams!!.containsKey(trackList!![currentTrackIndex][2]?.toString())
                        ) {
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
                    // notifyAdInView fires only for rows where isCurrentAdSkippable is true.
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
            // After an exception the size toggle image is hidden.
            adImageView?.visibility = View.GONE
        }
    }

    fun setOmHelper(omHelper: OmHelper?) {
        this.omHelper = omHelper
    }

    /**
     * Binds the layout views before playback; most UI steps skip a view that is null. Several
     * fields take parameters under other names: closeIcon is the playback image, closeAdView the
     * progress counter, durationText the progress type, compoundDrawables the pause drawable,
     * adInfoView the focused skip element and nativeAdView the play-again text. adTitle keeps the
     * skip button's initial text for resetForAdPod.
     */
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

        closeIcon = ivAdPlayback
        adImageView = ivAdSizeToggle
        skipButton = tvSkipAd
        adTitle = tvSkipAd?.text?.toString()
        closeAdView = mProgressCount
        progressBar = mMediaProgressBar
        durationText = shouldShowProgressType
        this.playDrawable = playDrawable
        this.expandDrawable = expandDrawable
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


    // Excerpt: one section of VastAdRenderer. This section fires tracking events for the current
    // track, handles track changes and forwards CTA clicks. The other sections hold the rest.
    // Used here, declared in other parts:
    //   val isCurrentAdSkippable: Boolean
    //   val currentAdId: String?
    //   fun resetForAdPod()
    //   fun updateAdCounterText()
    //   fun resolveSkipOffset()
    //   fun onVideoComplete()



    /**
     * Fire VAST events
     * @param event : event type
     */
    fun fireVastEvents(event: String) {
        // Fires every tracker the controller has for an event on the current row. Native video on
        // the listed TV package also fires its first impression on each call, and there trackers
        // go out only while the view is visible and the listener reports a VAST ad. Each URL gets
        // its macros and ASSETURI replaced, is trimmed and is sent. Lifecycle events are reported
        // back to the controller, and impression and complete add frequency caps.
        AdsLogger.logger.logInfo(if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adEventListener?.getAdPodVariant() === Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP)
            logTag + ": " + "JioVastAdRendererUtility " + "fireVastEvents. event= " + event + " trackNumber= " +
                    adNumber + " with mCcbString= " + ccbString
        else
            logTag + ": " + "JioVastAdRendererUtility " + "fireVastEvents. event= " + event + " trackNumber= " +
                    currentTrackIndex + " with mCcbString= " + ccbString + ".Native video imp fired= " + adEventListener?.isVastAd)

        if (adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd() == true) {
           if (Utility.isPackage(context, "com.galsavik.jioplay.tv", null)) {
                AdsLogger.logger.logInfo("$logTag: Calling fireFirstImpression() for NativeVideo ad")
                adView?.getAdViewController()?.fireFirstImpression()
            }
        }

        // Native video ads inside the TV app only fire trackers once the view is visible
        if (adView != null && (Utility.isPackage(context, "com.galsavik.jioplay.tv", null) && adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd() == true && Utility.checkVisibility(adView!!, 50) && adEventListener?.isVastAd == true
                    || !(adView?.isNativeVideoAd() != false && Utility.isPackage(context, "com.galsavik.jioplay.tv", null)))) {

            // The duplicate map is local to this call, so a URL fires once per call but fires
            // again on a later call for the same event.
            try {
                if (trackList != null && trackList!!.size > currentTrackIndex) {
                    if (!isCurrentAdSkippable) {
                        val adId = trackList!![currentTrackIndex][2]?.toString()
                        AdsLogger.logger.logInfo("$logTag: AdID: $adId")
                        var trackingEvent = event
                        if (renderer != null) {
                            val trackerUrls =
                                renderer!!.getTrackingUrls(event, adId)
                            val trackerList = HashMap<String, Boolean>()
                            // creativeView also sends the impression URLs, and the event is then
                            // handled as impression for logging, callbacks and caps; without
                            // impression URLs it stays creativeView.
                            if (event == "creativeView") {
                                if (renderer!!.getImpressionUrls(adId) != null) {
                                    val impTrackerUrls =
                                        renderer!!.getImpressionUrls(adId)
                                    trackerUrls.addAll(impTrackerUrls!!)
                                    trackingEvent = "impression"
                                }
                            }
                            if (trackerUrls.size > 0) {
                                for (rawTrackerUrl in trackerUrls) {
                                    var trackerUrl = rawTrackerUrl
                                    if (!trackerList.containsKey(trackerUrl) && context != null) {
                                        trackerList.put(trackerUrl, true)
                                        if (!TextUtils.isEmpty(trackerUrl)) {
                                            if (adView?.adType != null) {
                                                // Macros get a 1-based track number, taken from
                                                // adNumber for the infinite-loop variant.
                                                val trackNumber =
                                                    if ((adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO)) {
                                                        if (adEventListener?.getAdPodVariant() === Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) adNumber else currentTrackIndex
                                                    } else {
                                                        currentTrackIndex
                                                    }
                                                // The size becomes WIDTHxHEIGHT from the first two
                                                // entries, for example 300x250.
                                                val adSize = adEventListener?.adSizes?.let { "${it[0]}x${it[1]}" }
                                                val ctaUrl = adEventListener?.getTrackingUrl(
                                                    trackList!![currentTrackIndex][2]?.toString(),
                                                    trackList!![currentTrackIndex][13]?.toString()
                                                )
                                                val updatedTrackerUrl = Utility.replaceMacros(
                                                    context, trackerUrl, logTag, ccbString,
                                                    adEventListener?.adSpotId, AdSessionInfo.getSessionId(), macroMap,
                                                    null, adView?.adType, adSize, trackNumber + 1,
                                                    true, adView?.packageName,
                                                    ctaUrl, adView, false
                                                )
                                                trackerUrl = updatedTrackerUrl!!
                                                trackerUrl = Utility.replaceKey(
                                                    updatedTrackerUrl, "ASSETURI",
                                                    renderer?.getAssetUri(currentTrackIndex), true
                                                )
                                                AdsLogger.logger
                                                    .logInfo("$logTag: Firing $trackingEvent for adId $adId = $trackerUrl")
                                                val request = NetworkRequest(context!!)
                                                // Spaces and control characters at either end are
                                                // trimmed before sending.
                                                val url = trackerUrl.trim { it <= ' ' }
                                                val userAgent =
                                                    Utility.getUserAgentHeader(context)
                                                request.sendRequest(
                                                    0, url, null,
                                                    userAgent, 0, object : NetworkTaskListener {
                                                        override fun onSuccess(
                                                            response: String?,
                                                            responseHeaders: Map<String, String>?
                                                        ) {
                                                        }

                                                        override fun onError(
                                                            responseCode: Int,
                                                            error: Any?
                                                        ) {
                                                            // On one listed package, for non-pod ads, a failed
                                                            // tracker is kept for later sending. The JSON string
                                                            // list in shared preferences is read, extended by
                                                            // this URL and written back.
                                                            val listener = adEventListener
                                                            if (listener != null && !listener.isPodAd
                                                                && Utility.isPackage(
                                                                    context,
                                                                    "com.galsavik.stb.screensaver",
                                                                    null
                                                                )
                                                            ) {
                                                                // Keep failed trackers so they can be sent later
                                                                var listToSave: ArrayList<String?> =
                                                                    ArrayList()
                                                                val prefsHelper = SharedPrefsHelper
                                                                val str: String = prefsHelper.getPreference(
                                                                    context!!,
                                                                    0,
                                                                    "offline_video_cache_pref",
                                                                    "onlinetrackerStats",
                                                                    ""
                                                                ) as String
                                                                val gson = Gson()
                                                                if (str.isNotEmpty()) {
                                                                    listToSave =
                                                                        gson.fromJson(
                                                                            str,
                                                                            object :
                                                                                TypeToken<ArrayList<String?>>() {}.type
                                                                        )
                                                                }
                                                                listToSave.add(trackerUrl)
                                                                val trackerJson =
                                                                    gson.toJson(listToSave)
                                                                prefsHelper.savePreference(
                                                                    context!!,
                                                                    0,
                                                                    "offline_video_cache_pref",
                                                                    "onlinetrackerStats",
                                                                    trackerJson
                                                                )
                                                            }
                                                        }
                                                    }, adEventListener!!.isSkipHidden
                                                )
                                            }
                                        }
                                    } else {
                                        AdsLogger.logger
                                            .logInfo("$logTag: tracker URL is already fired for $trackingEvent - $trackerUrl")
                                    }
                                }
                                // Lifecycle events are reported back to the controller; mute,
                                // unmute, pause, resume and fullscreen are not.
                                if (trackingEvent !== "mute" && trackingEvent !== "unmute" && trackingEvent !== "pause" && trackingEvent !== "resume" && trackingEvent !== "fullscreen" && adId != null) {
                                    renderer?.onTrackingEventFired(
                                        trackingEvent,
                                        adId
                                    )
                                }
                            } else {
                                AdsLogger.logger
                                    .logInfo("$logTag: $trackingEvent url is not present in response")
                            }

                            // The frequency cap id is the controller's container id while no
                            // playback is reported, and column 13 otherwise; impression counts as
                            // i and complete as cv.
                            val trackNumber: String?
                            if (adEventListener != null && !adEventListener!!.isPlaying()) {
                                trackNumber = renderer?.getContainerId()
                            } else {
                                trackNumber =
                                    trackList!![currentTrackIndex][13]?.toString()
                            }
                            if (trackingEvent.equals("impression", ignoreCase = true))
                            {
                                adEventListener?.
                                getAdController()?.addFcapCount(trackNumber, "i")

                            }
                            else if (trackingEvent.equals("complete", ignoreCase = true))
                            {
                                adEventListener?.getAdController()?.addFcapCount(trackNumber, "cv")
                            }
                            // The controller is told even when no URLs existed, so each lifecycle
                            // event is reported once either way.
                            if (trackerUrls.isEmpty() && trackingEvent !== "mute" && trackingEvent !== "unmute"
                                && trackingEvent !== "pause" && trackingEvent !== "resume" && trackingEvent !== "fullscreen" && adId != null) {
                                renderer?.onTrackingEventFired(trackingEvent, adId)
                            }
                        }
                    } else {
                        AdsLogger.logger
                            .logInfo("$logTag: Mediation ad, event will be fired through IMA SDK")
                    }
                }
            } catch (e: Exception) {
                AdsLogger.logger
                    .logWarning(logTag + ": " + "Exception while fireVastEvents: " + Utility.printStacktrace(e))
            }
        } else {
            if (adView != null) {
                AdsLogger.logger
                    .logInfo("$logTag: Trackers are not fired as AdView is not visible. " +
                            "${Utility.checkVisibility(adView!!, 50)}")
            }
        }
    }

    /**
     * function is called when track change is detected
     * @param trackNumber : track id
     */
    fun onTrackChange(trackNumber: Int) {
        // Moves to a new row. Instream video resets its state, updates the counter and resolves
        // the skip offset. Content stream and custom native ads treat any index above 0 as the
        // video wrapping, so the index returns to 0, loopCount rises and complete fires. An index
        // past the list ends the ad through onVideoComplete.
        AdsLogger.logger
            .logInfo("inside onTrackChange track number updated to: $trackNumber")
        currentTrackIndex = trackNumber

        if (trackNumber < (trackList?.size ?: 0)) {
            // For tracks after the first, the listener gets the new ad id and the 1-based track
            // number.
            if (trackNumber > 0 && trackNumber < (trackList?.size ?: 0)) {
                adEventListener?.setAdId(currentAdId)
                adEventListener?.setAdViewTrack(adView, trackNumber + 1)
            }
            if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                resetForAdPod()
                updateAdCounterText()
                resolveSkipOffset()
                return
            }
            if (adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                currentTrackIndex = 0
                if (trackNumber > 0) {
                    loopCount++
                    fireVastEvents("complete")
                }
                return
            }
        } else {
            onVideoComplete()
        }
    }

    /**
     * Set the Ad count
     * @param adNumberInfinite : Ad number from Infinite Ad duration with loop
     */
    fun setAdNumber(adNumberInfinite: Int) {
        adNumber = adNumberInfinite
    }


    /**
     * Sets the popup used for the expanded view
     * @param expandView : PopupWindow
     */
    fun setExpandView(expandView: PopupWindow?) {
        AdsLogger.logger
            .logInfo(logTag + ": " + "JioVastAdRendererUtility " + "setExpandView")
        popupWindow = expandView
    }

    /**
     * Function is called on CTA click
     * @param ctaUrl : CTA link
     */
    fun fireCtaClick(ctaUrl: String) {
        // Sends the click trackers for the current row with a 1-based track number and the row's
        // column 13 value. ccbString is read with !!, and any exception is swallowed.
        try {
            if (renderer != null && trackList != null && trackList!!.size > currentTrackIndex) {
                renderer?.fireClickTrackers(
                    context,
                    trackList!![currentTrackIndex][2]?.toString(),
                    ccbString!!,
                    currentTrackIndex + 1,
                    ctaUrl,
                    trackList!![currentTrackIndex][13]?.toString()
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the vast view listener
     * @param jioVastViewListener : JioVastViewListener
     */
    fun setVastViewListener(jioVastViewListener: VideoEventListener?) {
        vastViewListener = jioVastViewListener
    }

    // Excerpt: part of the VastAdRenderer class. This part covers preparing the player for a
    // track, handling play state changes, resetting the ad pod state and resuming playback.
    // Members used here:
    //   fun populateTrackingUrls()
    //   fun startMediaTimeout()
    //   fun notifyAdVideoComplete()
    //   fun loadThumbnail(url: String)
    //   fun isCurrentAdSkippable(): Boolean
    //   fun resetForAdPod()
    //   fun setSkippable(value: Boolean)
    //   fun getIabTracker(): OmHelper?
    //   fun initSkipAndCtaBtn()
    //   fun getCurrentAdId(): String?
    //   fun startVideo2(value: Boolean)
    //   fun fireVastEvents(event: String)
    //   fun handleClick(trackNumber: Int)
    //   fun onProgress(totalDuration: Long, progress: Long)
    @JvmField
    var suppressTrackingEvents = false

    /**
     * Prepares the player for a track of a non-pod ad. It loads the skip thumbnail, creates an OM
     * helper for instream ads with OM params and refreshes the tracks. It resets isPlayerBusy so
     * onAdPrepared runs again, sets the playlist or single URL, wires error logging and arms the
     * media timeout. A failure is reported to the controller as a player preparation error.
     */
    fun preparePlayer2(jioVastViewListener: VideoEventListener?, _trackNumber: Int) {
        val logTag = this.logTag
        adEventListener?.let {
            if (!it.isPodAd()) {
                try {
                    if (adView != null && adView?.skipThumbnailUrl != null && adView?.skipThumbnailUrl!!.isNotEmpty()) {
                        loadThumbnail(adView?.skipThumbnailUrl!!)
                    }
                    if (Utility.ifOmSdkIsAvailable() && adView!!.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                        if (adEventListener?.getAdController()?.getOmParams() != null && adEventListener?.getAdController()?.getOmParams()!!.isNotEmpty()) {
                            omHelper = OmHelper(context!!, adEventListener!!)
                            AdsLogger.logger.logInfo("Create OmAdSession for Instream Ad")
                            omHelper?.setAdView(adView!!, adView!!.adType!!)
                        }
                    }

                    populateTrackingUrls()

                    AdsLogger.logger.logInfo("$logTag: preparePlayer JioVastAdRendererUtility: trackNumber $_trackNumber")
                    isPlayerBusy = false
                    currentTrackIndex = _trackNumber
                    vastViewListener = jioVastViewListener
                    val uri: String? = if (renderer != null) {
                        renderer!!.getVideoUrl(_trackNumber)
                    } else {
                        null
                    }
                    if (trackList != null && trackList!!.size > currentTrackIndex) {
                        if (!isCurrentAdSkippable()) {
                            AdsLogger.logger.logInfo(
                                logTag.toString() + ": Video URL: " + uri.toString() + " , JioVastAdRendererUtility, AdID: " + trackList!![currentTrackIndex][2]
                            )
                        } else {
                            AdsLogger.logger.logInfo("$logTag: mediation ad Video URL: $uri , JioVastAdRendererUtility ")
                        }
                    }
                    adSpotId = if (renderer != null) {
                        renderer!!.getAdSpotId(currentTrackIndex)
                    } else {
                        null
                    }
                    if (videoPlayer != null) {
                        videoPlayer!!.setJioVastViewListener(jioVastViewListener)
                    }
                    // With caching, a multi-track pod that is not an interstitial loads the
                    // controller's original playlist; otherwise the single URL is trimmed and set
                    // when present.
                    if (isCachingEnabled && trackList != null && trackList!!.size > 1 && adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                        val originalVideoUrls: ArrayList<String>? =
                            if (renderer != null) renderer!!.getOriginalVideoUrls() else null
                        AdsLogger.logger.logInfo("pgm: orginal playlist added$originalVideoUrls")
                        videoPlayer?.setVideoURIs(originalVideoUrls)
                    } else if (!TextUtils.isEmpty(uri) && videoPlayer != null) {
                        videoPlayer?.setVideoURI(uri!!.trim { it <= ' ' })
                    }
                    videoPlayer?.logVastError(
                        this.adSpotId, this.logTag, adEventListener?.getAdId(),
                        AdSessionInfo.getSessionId(), adView?.metaData,
                        adEventListener?.isSkipHidden(),
                        adEventListener?.getAdController()?.getAdId2(),
                        adEventListener?.getCdnErrorFlags(), adView?.packageName,
                        adEventListener?.getTrackingUrl(
                            trackList!![currentTrackIndex][2]?.toString(),
                            trackList!![currentTrackIndex][13]?.toString()
                        )
                    )
                    startMediaTimeout()
                } catch (e: Exception) {
                    // Only the first 30 characters of the stack trace go into the error
                    // description.
                    val excerpt = e.stackTraceToString().substring(0, 30)
                    AdsLogger.logger.logInfo("$logTag: exception in preparePlayer() JioVastAdRendererUtility")
                    if (renderer != null) {
                        val error =
                            JioAdError.create(JioAdError.JioAdErrorType.ERROR_PLAYER_PREPARATION_FAILED)
                        error.setErrorDescription("Player preparation failed")
                        renderer!!.handleAdError(
                            error,
                            "Exception while preparing player in JioVastRenderUtility $excerpt"
                        )
                    }
                }
            }
        }

    }

    /**
     * True only when the pause came from the developer and the video is still paused.
     */
    fun isVideoPausedByDev(isCalledByDev: Boolean): Boolean {
        return isCalledByDev && videoAlreadyPaused
    }

    /**
     * The first playing signal of a track calls notifyAdVideoComplete, marks the start and sets up
     * the buttons. Later signals are ignored until startVideoFired is cleared.
     */
    fun onIsPlayingChanged(trackNumber: Int) {
        if (!startVideoFired) {
            AdsLogger.logger.logInfo("JioVastAdRendererUtility onIsPlayingChanged for track number $trackNumber and making mStartVideoFired=true")
            notifyAdVideoComplete()
            startVideoFired = true
            initSkipAndCtaBtn()
        }
    }

    /**
     * Cancels a pending media timeout. If one was pending while the last track of a playing
     * infinite-loop instream pod is current, the view listener gets a blacklist change with
     * adPodId and the current ad id.
     */
    fun resetForAdPodInside() {
        AdsLogger.logger.logInfo("$logTag: resetForAdPodInside cancelVideoFetchTimer")
        if (videoFetchTimer != null) {
            videoFetchTimer!!.cancel()
            videoFetchTimer = null
            if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && trackList != null && currentTrackIndex == trackList!!.size - 1 && adEventListener != null && adEventListener?.isPlaying()!!
                && adEventListener?.getAdPodVariant() == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
            ) {
                if (adPodId != null && vastViewListener != null) {
                    vastViewListener!!.onVideoBlacklistChanged(
                        true, adPodId, getCurrentAdId()
                    )
                }
            }
        }
    }

    /**
     * Resumes playback. For non-interstitials, a track that never started is started fresh. For a
     * stopped player it waits while the controls layout is hidden, and stays paused when the
     * developer paused and this resume is not theirs. It seeks to the current position outside the
     * games package. A paused video then restarts with its resume tracker and OM event, unless
     * suppressTrackingEvents is set.
     */
    fun resumeAd(isCalledByDev: Boolean, isFullscreen: Boolean) {
        AdsLogger.logger.logInfo("${this.adView?.adSpotId}: inside resumeAd of JioVastAdRendererUtility. mStartVideoFired= $startVideoFired")
        if (!startVideoFired && this.adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            videoAlreadyPaused = false
            adInViewReported = true
            startVideo2(isFullscreen)
            return
        }
        if (videoPlayer != null && !videoPlayer!!.isPlaying) {
            try {
                // Once in-view has been reported, resuming needs a visible controls layout, except
                // for interstitials.
                if ((adInViewReported || !startVideoFired) && this.adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                    if (controlsLayout != null && !controlsLayout!!.isShown) {
                        return
                    }
                }
                isResumeCalledByDev = isCalledByDev
                AdsLogger.logger.logInfo("${this.adView?.adSpotId}: isPauseCalledByDev= $isPauseCalledByDev ,isResumeCalledByDev= $isResumeCalledByDev and videoAlreadyPaused=$videoAlreadyPaused from RenderUtility")
                if (isPauseCalledByDev && !isResumeCalledByDev) {
                    adEventListener?.getAdController()?.cancelViewableTimer()
                    return
                }
                val videoCurrentPosition = videoPlayer!!.currentPosition
                AdsLogger.logger.logInfo("${this.adView?.adSpotId}: videoCurrentPosition: $videoCurrentPosition")
                if (!Utility.isPackage(
                        context, "com.jiostb.jiogames", 4
                    )
                ) {
                    videoPlayer?.seekTo2(videoCurrentPosition)
                }
                videoPlayer?.visibility = View.VISIBLE
                if (adImageView != null && !isAutoPlay && closeDrawable != null) {
                    adImageView!!.setImageDrawable(closeDrawable)
                }
                if (videoAlreadyPaused) {
                    if (adEventListener?.getAdController() != null && adEventListener?.getAdController()!!.isNativeAdRendered()) {
                        adEventListener?.dismissAd()
                    }
                    videoPlayer?.start()
                    adEventListener?.getAdController()?.startViewableTimer()
                    if (vastViewListener != null) {
                        vastViewListener!!.onReplay()
                    }
                    if (!isFullscreen && !controlsHidden && closeIcon != null && expandDrawable != null) {
                        closeIcon!!.setImageDrawable(expandDrawable)
                    }
                    if (startVideoFired) {
                        adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.RESUME)
                        if (!suppressTrackingEvents) {
                            fireVastEvents("resume")
                            if (Utility.ifOmSdkIsAvailable() && adEventListener?.getAdController()?.getOmParams() != null && adEventListener?.getAdController()?.getOmParams()!!.isNotEmpty() && adEventListener?.getAdController()?.getOmParams()!!.containsKey(
                                    trackList!![currentTrackIndex][2]?.toString()
                                )
                            ) {
                                if (omHelper != null) {
                                    omHelper!!.publishOmEvent(OmEvent.RESUME)
                                } else if (renderer != null && renderer!!.getAdView() != null && renderer!!.getAdView()!!.omHelper != null) {
                                    if (renderer!!.getAdView()!!.omHelper != null) {
                                        renderer!!.getAdView()!!.omHelper!!.publishOmEvent(OmEvent.RESUME)
                                    }
                                }
                            }
                        }
                    } else {
                        // A video that resumes before its start was recorded only restores the
                        // counter, close icon and progress views.
                        AdsLogger.logger.logInfo("$logTag: Video is not started, so not calling resume events")
                        if (closeAdView != null) closeAdView!!.visibility =
                            if (!controlsHidden && !isCurrentAdSkippable()) View.VISIBLE else View.GONE
                        if (closeIcon != null) closeIcon!!.visibility =
                            if (!controlsHidden && !isCurrentAdSkippable()) View.VISIBLE else View.GONE
                        if (progressBar2 != null) progressBar2!!.visibility = View.GONE
                        if (progressBar != null) progressBar!!.visibility =
                            if (!isCurrentAdSkippable()) View.VISIBLE else View.INVISIBLE
                    }
                }
                videoAlreadyPaused = false
                adInViewReported = true
                initSkipAndCtaBtn()
            } catch (ex: Exception) {
                exception(ex, "Exception in Resume ad: ", AdsLogger.logger)
            }
        }
    }
}




/**
 * Keeps its own track list, controller, player and views, separate from VastAdRenderer. Its
 * methods turn the current row's VAST skip offset into skipOffset, run the skip countdown and arm
 * the media timeout, and they skip any step whose field is null.
 */
class JioVastAdRendererUtility {
    var finalIteration = false
    val logTag: String
    var mtrackList: ArrayList<Array<Any?>>? = null
    var mContext: Context? = null
    var renderer: JioVastAdController? = null
    var videoPlayer: InstreamAdView? = null
    var adEventListener: AdEventListener? = null
    var adView: JioAdView? = null
    var skipButton: TextView? = null
    var adCountView: TextView? = null
    var closeAdView: TextView? = null
    var adInfoView: TextView? = null
    var ctaButton: TextView? = null
    var ctaFocusedButton: TextView? = null
    var ctaHidden = false
    var progressBar: ProgressBar? = null
    var popupWindow: PopupWindow? = null
    var adImage: Bitmap? = null
    var videoPosition: Long = 0
    var videoFetchTimer : CountDownTimer? = null
    var closeIcon : ImageView? = null

    /**
     * Skip countdown that showSkipText cancels and restarts.
     */
    var mAutocloseTimer: CountDownTimer? = null
    @JvmField
    var isPlayerBusy = false
    var isAdShown = false
    /**
     * Seconds until skip: -1 for none, 0 for now, and above 0 for the countdown length.
     */
    var skipOffset = 0
    /**
     * Raw skip offset text from the controller, either a time or a percentage.
     */
    var mSkipOffset: String? = null
    @JvmField
    var isSkipAllowed = false

    val mAdPodSize: Int

    var currentTrackNumber: Int = 0

    /**
     * Works out skipOffset for the current row; rows where isCurrentAdSkippable is true are left
     * alone. VOD ads, and pods other than the default and infinite-loop variants, read the offset
     * from the wrapper first and the inline ad second. All other ads get -1, and an empty offset
     * also gives -1.
     */
    fun resolveSkipOffset() {
        if ((mtrackList != null) && (mtrackList!!.size > currentTrackNumber)) {
            val adId = mtrackList!![currentTrackNumber][2]?.toString()
            if (!isCurrentAdSkippable()) {
                val isVodAd = adView?.getVideoContentType() == Constants.VideoAdType.VOD
                if (isVodAd ||
                    (adView?.getAdpodVariant() != Constants.AdPodVariant.DEFAULT_ADPOD && adView?.getAdpodVariant() != Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP)) {
                    if ((getCurrentAdFlag())) {
                        AdsLogger.logger.logInfo("$logTag: mSkipOffset inside wrapper ad")
                        mSkipOffset = renderer?.getSkipOffset(getWrapperId())
                        if (mSkipOffset == null) {
                            AdsLogger.logger.logInfo("$logTag: mSkipOffset inside wrapper ad looking for 3 party skipoffset as parent skip offset is null")
                            mSkipOffset = renderer?.getSkipOffset(adId)
                        }
                    } else {
                        AdsLogger.logger.logInfo("$logTag: mSkipOffset inside normal ad")
                        mSkipOffset = renderer?.getSkipOffset(adId)
                    }

                    AdsLogger.logger.logInfo("$logTag: mSkipOffset for trackNumber [$currentTrackNumber] is: $mSkipOffset, AdID: $adId")
                    val skipOffsetPerTrack = mSkipOffset
                    if (skipOffsetPerTrack.isNullOrEmpty()) {
                        AdsLogger.logger.logInfo("$logTag NON SKIPPABLE AD")
                        skipOffset = -1 // no skip offset in VAST
                    } else {
                        // A percentage applies to the controller's duration. If convertTimeToSec
                        // gives 30 for it, 25% becomes ceil(30*25/100.0) = 8. Without a duration,
                        // skipOffset keeps its previous value.
                        if (skipOffsetPerTrack.contains("%")) {
                            var videoDuration = renderer?.getVideoDuration(adId)
                            AdsLogger.logger.logInfo("$logTag: videoDuration for trackNumber [$currentTrackNumber] is $videoDuration ")
                            if (!videoDuration.isNullOrEmpty()) {
                                var videoDurationSec: Int = Utility.convertTimeToSec(videoDuration)
                                skipOffset = ceil((videoDurationSec * skipOffsetPerTrack.split("%")
                                    .toTypedArray()[0].toInt()) / 100.0f).toInt()
                            }
                        } else
                            skipOffset = Utility.convertTimeToSec(skipOffsetPerTrack)
                        // An offset at or past the player's length in seconds means no skip: with
                        // a 30000 ms player, 30 becomes -1, and VOD ads also hide the skip button.
                        // A player duration of -1 skips this check.
                        videoPlayer?.let {
                            if (it.getDuration() != -1) {
                                if (skipOffset >= it.getDuration() / 1000) {
                                    AdsLogger.logger.logInfo("$logTag: mSkipOffset  is greater than or equal to video duration: $mSkipOffset")
                                    if (isVodAd) {
                                        skipButton?.visibility = View.GONE
                                    }
                                    AdsLogger.logger.logInfo("$logTag NON SKIPPABLE AD")
                                    skipOffset = -1
                                }
                            }
                        }
                    }
                } else {
                    skipOffset = -1
                }
            }
            AdsLogger.logger.logInfo("$logTag: final mSkipAdDelay for trackNumber [$currentTrackNumber] is: $skipOffset, AdID: $adId")
        }
    }


    /**
     * Applies skipOffset. On the games package with CTA data, the plain CTA shows. At 0, the
     * controller hears once, while isAdShown is false, that skip is available; on TV the games
     * package also shows the focused view for interstitials, and then updateSkipText runs. Above
     * 0, any old countdown is cancelled and a SkipCountdownTimer of skipOffset seconds starts: 5
     * gives 5000 ms.
     */
    fun showSkipText() {
        try {
            if (Utility.isPackage(mContext, "com.jiostb.jiogames", 4) && !ctaHidden && hasCtaData()) {
                ctaButton?.visibility = View.VISIBLE
                ctaFocusedButton?.visibility = View.GONE
            }
            if (skipOffset == 0) {
                if (!isAdShown && adView != null && (adView?.getAdType() != AD_TYPE.INTERSTITIAL || adView?.getAdType() == AD_TYPE.INTERSTITIAL)) {
                    isAdShown = true
                    renderer?.onAdSkippable()
                }
                if ((Utility.getCurrentUIModeType(mContext) == Configuration.UI_MODE_TYPE_TELEVISION) && (adView?.getAdType() ?: null) === AD_TYPE.INTERSTITIAL) {
                    if(Utility.isPackage(mContext, "com.jiostb.jiogames", 4)) {
                        adInfoView?.visibility = View.VISIBLE
                    }
                }
                updateSkipText()
            } else {
                if (mAutocloseTimer != null) {
                    mAutocloseTimer!!.cancel()
                    mAutocloseTimer = null
                }
                mAutocloseTimer = SkipCountdownTimer((skipOffset * 1000).toLong()).start()
            }
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("$logTag: Exception in showSkipText: $e")
        }
    }

    /**
     * Arms the media timeout when the ad view has one and the player is not busy, converting
     * seconds to milliseconds, so 10 becomes 10000. The timer is kept in videoFetchTimer, and
     * exceptions are logged.
     */
    fun startMediaTimeout() {
        try {
            adView?.let {
                val timeout = it.getMediaTimeout()
                if (timeout != null) {
                    if (!isPlayerBusy) {
                        AdsLogger.logger.logDebug("$logTag: Ad timeout in seconds : ${adView?.getMediaTimeout()}")

                        val newMediaTimeout = (adView?.getMediaTimeout()!! * 1000).toLong()
                        videoFetchTimer = VideoTimeoutTimer(newMediaTimeout).start()
                    }
                }
            }
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility Exception in cancelVideo_on_timeout: ${Utility.printStacktrace(e)}")
        }
    }

    /**
     * Native video ads return at once; other ads ask the controller to update their weightage.
     */
    fun notifyAdVideoComplete() {
        if (adView?.isNativeVideoAd() == true) {
            return
        }
        adEventListener?.getAdController()?.updateAdWeightage()
    }

}
