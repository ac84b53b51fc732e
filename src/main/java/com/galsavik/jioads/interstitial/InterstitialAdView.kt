package com.galsavik.jioads.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.TextureView
import com.iab.omid.library.ril.adsession.AdSession
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.common.listeners.PlaybackListener
import com.galsavik.jioads.controller.AdViewController
import com.galsavik.jioads.controller.JioAdManager
import com.galsavik.jioads.controller.JioVastAdController
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.instreamads.InstreamVideoView
import com.galsavik.jioads.instreamads.JioExoPlayerView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import java.io.Serializable

/**
 * Represents an interstitial view for displaying ads.
 * This class provides methods to handle different types of interstitial ads and their interactions.
 * @param[context] The Context of host app.
 * @param[adspotId] The Ad's Placement id.
 * @param[interstitialType] Type of interstitial ad (Native, Static, Video, Companion, Audio)
 * @param[jioAdViewController] AdViewController obj.
 * @param[jioAdViewListener] Implemented AdEventListener.
 * @param[jioVastAdController] Holds the parsed video ad response
 * @param[videoUrlList]  Holds the precaching url
 */
class InterstitialAdView {

    /**
     * Context of the running JioInterstitalAdActivity.
     */
    private var interstitialActivityContext: Context? = null

    /**
     * Context of the running JioVastInterstitialActivity.
     */
    private var vastActivityContext: Context? = null

    /**
     * Jio Ad view associated with this instance.
     * Instance of Ad used to initialize the Interstitial Ad.
     */
    private var adView: JioAdView? = null

    /**
     * Holds the raw response
     */
    private var adData: Any? = null

    /**
     * Reference to the video view used for displaying video ads.
     * */
    private var videoView: TextureView? = null

    /**
     * ExoPlayer based video view.
     * */
    private var exoVastView: JioExoPlayerView? = null

    /**
     * Video view used when ExoPlayer is not used.
     * */
    private var staticVastView: InstreamVideoView? = null

    /**
     * Flag indicating whether to use ExoPlayer for video playback.
     */
    private var useExoPlayer: Boolean = false

    /**
     * Listener for video playback events.
     */
    private var videoListener: PlaybackListener? = null

    /**
     * Interstitial/RewardActivity timed out before loading resources.
     */
    private var timeoutFinished = false

    /**
     * Variable to handle Interstitial activity init time out
     */
    private var timeoutTimer: CountDownTimer? = null

    /**
     * Holds the xml layout for portrait mode
     */
    private var portraitLayoutId = -1


    /**
     * Holds the xml layout for landscape mode
     */
    private var landscapeLayoutId = -1

    /**
     * Variable holding Reward Amount
     */
    private var rewardAmount: Long? = 0

    /**
     * The Ad's Placement id.
     */
    private val adSpotId: String?
    
    /**
     * Enum class defining possible types of interstitial views.
     */
    enum class InterstitialType {
        NATIVE, STATIC, VIDEO, COMPANION, AUDIO
    }

    /**
     * Type of interstitial ad (Native, Static, Video, Companion, Audio)
     */
    private var interstitialType: InterstitialType? = null

    /**
     * Context associated with this instance.
     */
    private val context: Context

    /**
     * AdViewController obj.
     */
    private var adViewController: AdViewController? = null

    /**
     * Implemented AdEventListener
     */
    private var adViewListener: AdEventListener? = null

    /**
     * Holds the parsed video ad response
     */
    private var vastAdController: JioVastAdController? = null

    /**
     * Holds the precaching  url
     */
    private var videoUrlList: List<Array<Any>?>? = null

    /**
     * Ccb string passed on to the ad activities
     */
    private val ccbString: String

    /**
     * Constructor for ads without a video payload; vastAdController and videoUrlList stay null and
     * rewardAmount keeps its default of 0.
     */
    constructor(
        context: Context, adspotId: String?,
        interstitialType: InterstitialType?,
        jioAdViewController: AdViewController,
        jioAdViewListener: AdEventListener?,
        ccbString: String
    ) {
        this.context = context
        this.adSpotId = adspotId
        this.interstitialType = interstitialType
        this.adViewController = jioAdViewController
        this.adViewListener = jioAdViewListener
        this.ccbString = ccbString
    }

    /**
     * Constructor for video ads, carrying the parsed VAST controller, the precache URL list and
     * the reward amount.
     */
    constructor(
        context: Context, adspotId: String?,
        interstitialType: InterstitialType?,
        jioAdViewController: AdViewController,
        jioAdViewListener: AdEventListener?,
        jioVastAdController: JioVastAdController?,
        videoUrlList: List<Array<Any>?>?,
        rewardAmount: Long?,
        ccbString: String
    ) {
        this.context = context
        this.adSpotId = adspotId
        this.interstitialType = interstitialType
        this.adViewController = jioAdViewController
        this.adViewListener = jioAdViewListener
        this.vastAdController = jioVastAdController
        this.videoUrlList = videoUrlList
        this.rewardAmount = rewardAmount
        this.ccbString = ccbString
    }

    /**
     * Handles the timeout when playing a video ad.
     * This method is called when the video ad does not load or play within the expected time.
     *
     */
    private fun handleVideoTimeout() {
        // A timeout failure goes to vastAdController only when one is held, but cleanUp runs
        // either way, and any exception is swallowed.
        AdsLogger.i("$adSpotId: JioInterstitialAdView cancelVideoPreparing")
        try {
            if (vastAdController != null) {
                var error = JioAdError.create(
                    JioAdError.JioAdErrorType.ERROR_TIMEOUT
                )
                error.errorDescription = "Video Ad Timeout Error"
                vastAdController?.vastFailureCallback(
                    error,
                    "Player failed to prepare because of timeout for Interstitial ads"
                )
            }
            cleanUp()
        } catch (ex: Exception) {
            // Ignored
        }
    }

    /**
     * Cleans up resources and state associated with the ad view.
     */
    fun cleanUp() {
        AdsLogger.i("$adSpotId: JioInterstitialAdView cleanUp")
        try {
            vastActivityContext = null
            interstitialActivityContext = null
            // Cancel the timer before the views are released, so it cannot fire against views this
            // method is about to drop.
            timeoutTimer?.let {
                it.cancel()
                timeoutTimer = null
            }
            // videoView refers to the same object as exoVastView or staticVastView, so that view
            // receives release() and show2() through both references.
            videoView?.let {
                (it as InstreamAdView).release()
            }
            videoView?.let {
                (it as InstreamAdView).show2()
            }
            vastAdController = null
            videoView = null
            exoVastView?.release()
            exoVastView?.show2()
            exoVastView = null
            staticVastView?.release()
            staticVastView?.show2()
            staticVastView = null
            adViewController = null
            // Clear the key listener before dropping the reference, so the view no longer calls
            // back into this instance.
            adView?.setOnKeyListener(null)
            adView = null
            videoUrlList = null
            adViewListener = null
            videoListener = null
        } catch (ex: Exception) {
            // An exception here skips every later assignment, so the fields after the failing step
            // keep their references.
            AdsLogger.w("Exception while doing cleanUp.Error: " + ex.stackTrace)
        }
    }

    
    /**
     * Forcefully closes the ad activity if it's currently running.
     */
    fun forceCloseAd2() {
        AdsLogger.i(adView?.adSpotId.toString() + " : inside forceCloseAd()")
        // Closes an activity only when its static running flag is set and this instance holds its
        // context. Clearing the context makes a second call do nothing.
        if (JioInterstitalAdActivity.isRunning) {
            interstitialActivityContext?.let {
                (it as JioInterstitalAdActivity).forceClose()
                interstitialActivityContext = null
            }
        }
        if (JioVastInterstitialActivity.isRunning) {
            vastActivityContext?.let {
                (it as JioVastInterstitialActivity).closeVastAd()
                vastActivityContext = null
            }
        }
    }

    /**
     * Returns the listener for video playback events.
     */
    fun getVideoListener(): PlaybackListener? {
        return videoListener
    }

    
    /**
     * Initializes the video view for playing video ads.
     */
    fun initVideoView() {
        val activityContext: Context = context
        try {
            AdsLogger.i("Inside initVideoView")

            // A null or empty list is reported as ERROR_PLAYER_PREPARATION_FAILED. With no
            // vastAdController, nothing is reported and no activity starts.
            if (!videoUrlList.isNullOrEmpty()) {

                // Register the ad view with the OM SDK session
                var isOmSdkAvailable = Utility.ifOmSdkIsAvailable()
                if (isOmSdkAvailable) {
                    // The !! throws if vastAdController or its JioAdView is null. The outer catch
                    // then reports ERROR_RENDITION_ERROR.
                    if (vastAdController?.getJioAdView()!!.omHelper != null) {
                        val adSession: AdSession? = vastAdController?.getJioAdView()!!.omHelper?.getAdSession()
                        adSession?.registerAdView(adView)
                    }
                }

                // These are set on the shared manager before startActivity, so they are in place
                // when the activity is created.
                val jioAdManager = JioAdManager.getInstance()
                jioAdManager?.setInstreamAdSession(adViewListener)
                jioAdManager?.setJioAdView(adView)
                jioAdManager?.setInterstitialAdView(this)

                // Only the player chosen in attachAdView is registered. If attachAdView has not
                // run, both views are null.
                if(useExoPlayer) {
                    jioAdManager?.setInstreamController(exoVastView)
                } else {
                    jioAdManager?.setInstreamVideoView(staticVastView)
                }

                val vastIntent = Intent(activityContext, JioVastInterstitialActivity::class.java)
                vastIntent.putExtra("video_url", vastAdController?.getVideoUrl(0))
                vastIntent.putExtra("adSpotId", adView?.adSpotId)
                vastIntent.putExtra("close_delay", adViewController?.getJioDataInt("skd"))
                vastIntent.putExtra("videoUrlList", videoUrlList as Serializable?)
                vastIntent.putExtra("vastPortraitLayoutId", portraitLayoutId)
                vastIntent.putExtra("vastLandscapeLayoutId", landscapeLayoutId)
                // Records the orientation of the launching context at start time.
                vastIntent.putExtra("prevOrientation", activityContext.resources.configuration.orientation)
                vastIntent.putExtra("screen_orientation", adViewController?.getJioDataInt("ao"))
                // Reward amount is only passed when a request window is set
                adViewController?.requestWindow?.let {
                    vastIntent.putExtra("rewardAmount", rewardAmount)
                }
                vastIntent.putExtra("ccbString", ccbString)
                // NEW_TASK is required when the context is not an Activity, such as an application
                // context. REORDER_TO_FRONT brings a running instance forward instead of stacking
                // a new one.
                vastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                vastIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activityContext.startActivity(vastIntent)
                AdsLogger.i("$adSpotId startActivity fired")
                
                // Apply transition animations based on context type
                if (activityContext is MutableContextWrapper) {
                    var baseContext: Context? = activityContext.baseContext
                    if (baseContext is Activity) {
                        baseContext.overridePendingTransition(0, 0)
                    }
                } else if (activityContext is Activity) {
                    activityContext.overridePendingTransition(0, 0)
                }

            } else {
                AdsLogger.w("$adSpotId: Video list empty")
                val error = JioAdError.create(
                    JioAdError.JioAdErrorType.ERROR_PLAYER_PREPARATION_FAILED
                )
                vastAdController?.let {
                    it.vastFailureCallback(
                        error,
                        "Video list is empty inside interstitial Ad"
                    )
                    return
                }
            }
        } catch (ex: Exception) {
            val error = JioAdError.create(
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
            )
            error.errorDescription = "Interstitial Video Ad Error"
            vastAdController?.vastFailureCallback(
                error,
                "Exception while init"
            )
        }
    }

    
    /**
     * Sets the context for the interstitial activity.
     * @param[context] The context to set as the activity context.
     */
    fun setInterstitialActivityContext(context: Context) {
        AdsLogger.i("$adSpotId: setting aliveInterstitialActivityContext")
        interstitialActivityContext = context
    }

    
    /**
     * Sets the context for the vast activity.
     * @param[context] The context to set as the activity context.
     */
    fun setVastActivityContext(context: Context) {
        AdsLogger.i("$adSpotId: setting aliveVastActivityContext")
        vastActivityContext = context
    }

    
    /**
     * Attaches a JioAdView to this InterstitialAdView instance.
     * This method sets the ad view and initializes appropriate video view based on ad type.
     *
     * @param[jioAdView] The JioAdView to be attached to this instance.
     */
    fun attachAdView(jioAdView: JioAdView?) {
        this.adView = jioAdView
        when (interstitialType) {
            InterstitialType.NATIVE, InterstitialType.VIDEO -> {
                // A NATIVE ad gets no player or timer until the native ad has rendered; only
                // adView is stored.
                if(interstitialType == InterstitialType.NATIVE && adViewController?.isNativeAdRendered() != true) return
                // The ExoPlayer view is used only when the listener reports ready. A null listener
                // falls back to InstreamVideoView.
                useExoPlayer = adViewListener?.isReady() ?: false
                if(useExoPlayer) {
                    exoVastView = JioExoPlayerView(context, adView)
                    videoView = exoVastView
                } else {
                    staticVastView = InstreamVideoView(context, adView)
                    videoView = staticVastView
                }
                videoView?.let {
                    (it as InstreamAdView).setJioVastViewListener(InterstitialAdListener(this))
                }
                val cachedUrl = vastAdController?.getVideoUrl(0)
                AdsLogger.i("$adSpotId: JioInterstitialAdView caching with $cachedUrl")
                if (!TextUtils.isEmpty(cachedUrl)) {
                    videoView?.let {
                        (it as InstreamAdView).setVideoURI(cachedUrl!!.trim { ch -> ch <= ' ' })
                    }
                }
                adView?.let {
                    AdsLogger.d("Ad timeout in seconds : " + adView?.mediaTimeout)
                    // mediaTimeout is in seconds and is converted to milliseconds, for example 10
                    // becomes 10000. When adView is set, mediaTimeout must be non-null or the !!
                    // below throws.
                    val timeoutTime = adView?.mediaTimeout?.times(1000)?.toLong()
                    timeoutTimer = VideoTimeoutTimer(this, timeoutTime!!)
                    // The timeout countdown starts here, at attach time, before any activity is
                    // launched.
                    timeoutTimer?.start()
                }
            }
            else -> {}
        }
    }

    
    /**
     * Starts the appropriate ad activity based on the interstitial type.
     * @param[adData] The ad data to be used by the activity.
     */
    fun startAdActivity(adData: Any?) {
        this.adData = adData
        // The running flags are static, so an ad activity left open by any instance is closed
        // before a new one starts.
        if (JioInterstitalAdActivity.isRunning || JioVastInterstitialActivity.isRunning) {
            forceCloseAd2()
        }
        val activityContext: Context = context

        if (interstitialType == InterstitialType.STATIC || interstitialType == InterstitialType.COMPANION) {
            try {
                AdsLogger.i("Inside initWebview")
                val jioAdManager = JioAdManager.getInstance()
                jioAdManager?.setAdViewController(adViewController)
                jioAdManager?.setJioAdView(adView)
                jioAdManager?.setInstreamAdSession(adViewListener)
                jioAdManager?.setInterstitialAdView(this)

                val intent = Intent(activityContext, JioInterstitalAdActivity::class.java)
                intent.putExtra("adType", "html")
                // A null adData is sent as the string "null".
                intent.putExtra("adData", adData.toString())
                // COMPANION reuses the HTML path and is marked as an end card.
                intent.putExtra("isEndCard", interstitialType == InterstitialType.COMPANION)
                intent.putExtra("ccbString", ccbString)
                intent.putExtra("close_delay", adViewController?.getJioDataInt("skd"))
                intent.putExtra("screen_orientation", adViewController?.getResponseHeader("ao"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activityContext.startActivity(intent)
                AdsLogger.i("$adSpotId startActivity fired")
                if (activityContext is MutableContextWrapper) {
                    var baseContext: Context? = activityContext.baseContext
                    if (baseContext is Activity) {
                        baseContext.overridePendingTransition(0, 0)
                    }
                } else if (activityContext is Activity) {
                    activityContext.overridePendingTransition(0, 0)
                }
            } catch (e: Exception) {
                val error = JioAdError.create(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
                )
                error.errorDescription = "Interstitial HTML Ad Error"
                vastAdController?.vastFailureCallback(
                    error,
                    "Exception occured in initWebView"
                )
                // HTML launch failures also update the ad weightage, which the native path does
                // not do.
                adViewController?.updateAdWeightage()
            }

        } else if(interstitialType == InterstitialType.NATIVE) {
            try {
                var jioAdManager = JioAdManager.getInstance()
                jioAdManager?.setAdViewController(adViewController)
                jioAdManager?.setJioAdView(adView)
                jioAdManager?.setInstreamAdSession(adViewListener)
                jioAdManager?.setInterstitialAdView(this)
                val intent = Intent(activityContext, JioInterstitalAdActivity::class.java)
                intent.putExtra("adType", "native")
                intent.putExtra("adSpotId", adSpotId)
                intent.putExtra("ccbString", ccbString)
                intent.putExtra("screen_orientation", adViewController?.getResponseHeader("ao"))
                intent.putExtra("close_delay", adViewController?.getJioDataInt("skd"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The native activity starts even when the ad has not rendered. In that case a
                // retry is requested afterwards; otherwise the player picked in attachAdView is
                // registered.
                activityContext.startActivity(intent)
                if(adViewListener != null && adViewController != null && adViewController?.isNativeAdRendered() == false) {
                    adViewListener?.retryAd()
                } else if(adViewController != null && adViewController?.isNativeAdRendered() == true) {
                    if(useExoPlayer) {
                        jioAdManager?.setInstreamController(exoVastView)
                    } else {
                        jioAdManager?.setInstreamVideoView(staticVastView)
                    }
                }
                if (activityContext is MutableContextWrapper) {
                    var baseContext: Context? = activityContext.baseContext
                    if (baseContext is Activity) {
                        baseContext.overridePendingTransition(0, 0)
                    }
                } else if (activityContext is Activity) {
                    activityContext.overridePendingTransition(0, 0)
                }
            } catch (ex: Exception) {
                val error = JioAdError.create(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
                )
                error.errorDescription = "Interstitial native Ad Error"
                vastAdController?.vastFailureCallback(
                    error,
                    "Exception inside InitNativeView"
                )
            }
        }
    }

    
    /**
     * Sets the layout IDs for portrait and landscape modes when playing video ads.
     * @param[vastPortraitLayoutId] The layout ID for portrait mode.
     * @param[vastLandscapeLayoutId] The layout ID for landscape mode.
     */
    fun setVastLayoutIds(vastPortraitLayoutId: Int, vastLandscapeLayoutId: Int) {
        // Any running ad activity is closed even when the type is not VIDEO and nothing else
        // happens.
        if (JioInterstitalAdActivity.isRunning || JioVastInterstitialActivity.isRunning) {
            forceCloseAd2()
        }
        // The layout IDs are stored only for VIDEO, and storing them is what triggers the activity
        // launch through initVideoView.
        if (interstitialType == InterstitialType.VIDEO) {
            this.portraitLayoutId = vastPortraitLayoutId
            this.landscapeLayoutId = vastLandscapeLayoutId
            initVideoView()
        }
    }

    
    /**
     * Sets the type of interstitial ad.
     * @param[interstitialType] The type of interstitial ad to be set.
     */
    fun setInterstitialType(interstitialType: InterstitialType) {
        this.interstitialType = interstitialType
    }

    
    /**
     * Sets the video listener for handling video playback events.
     * @param[jioInterstitialVideoListener] The listener to be set for handling video playback events.
     */
    fun setVideoListener(jioInterstitialVideoListener: PlaybackListener) {
        this.videoListener = jioInterstitialVideoListener
    }
}
