package com.galsavik.jioads.controller

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.iab.OmEvent
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import kotlin.jvm.JvmField

class VastAdRenderer {

    var context: Context? = null
    var adView: JioAdView? = null
    var videoPlayer: InstreamAdView? = null
    var isAdShown: Boolean = false
    @JvmField
    var isSkipAllowed = false
    var elapsedSeconds = 0L
    var loopCount = -1
    var trackList: ArrayList<Array<Any?>>? = null
    var adNumber = 0
    var currentTrackIndex = 0
    var currentTrack = 0

    val logTag: String
        get() = javaClass.simpleName

    var interrupted = false

    var omHelper: OmHelper? = null
    var adId2: String? = null
    var videoDuration: Long = 0

    var overlayLayout: RelativeLayout? = null

    var skipOffset = 0
    var skipButton: TextView? = null

    var add: String? = ""

    // UI
    var controlsLayout: RelativeLayout? = null
    var adTimerText: TextView? = null
    var nativeAdView: TextView? = null
    var renderer: JioVastAdController? = null
    var adEventListener: AdEventListener? = null
    var playDrawable: Drawable? = null
    var expandDrawable: Drawable? = null
    var collapseDrawable: Drawable? = null
    var compoundDrawables: Array<Drawable>? = null
    var progressBar2: ProgressBar? = null


    fun trackQuartileEvents(totalDuration: Long, progress: Long) {

        // The quartile marks are 1/4, 1/2 and 1/1.3333334 (about 3/4) of totalDuration, in
        // milliseconds. For 20000 ms they fall at 5000, 10000 and about 15000.
        val totalDur = totalDuration.toFloat()
        val firstQuartile = totalDur / 4.toFloat()
        val midPoint = totalDur / 2.toFloat()
        val thirdQuartile = totalDur / 1.3333334f
        val videoCompleted = (0).toLong()
        val secToMilliSec = 1000L
        try {
            // currentTrack steps through -1 (start), 1, 2 and 3, and then rests at 4, so each
            // event fires at most once per pass. A state only advances while progress is inside
            // its own window. If progress is already past the upper bound, nothing fires and the
            // state stays put.
            when (currentTrack) {
                -1 -> {
                    val adIdLocal = adEventListener?.adController?.adId
                    adEventListener?.adLocked = false
                    adEventListener?.adController?.startViewableTimer()
                    if (TextUtils.isEmpty(adIdLocal)) {
                        AdsLogger.logInfo("adid is null from fireEvents from JioVastAdRendererUtility")
                    } else {
                        val vastContentType = renderer?.getMediaType(adIdLocal!!)
                        if (videoPlayer != null || "audio".equals(vastContentType, true)) {
                            // Audio and interstitial ads count as playing without asking the
                            // player. Every other type reads videoPlayer.isPlaying.
                            val isPlaying = if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_AUDIO)
                                true
                            else if (adView?.adType == JioAdView.AD_TYPE.INTERSTITIAL)
                                true
                            else
                                videoPlayer!!.isPlaying

                            if (progress >= videoCompleted && isPlaying) {
                                // creativeView is sent only when loopCount is 0.
                                if (loopCount == 0) {
                                    fireVastEvents("creativeView")
                                }

                                // The state advances before any event is fired, so an exception
                                // thrown during firing cannot cause the same event to fire again.
                                currentTrack = 1

                                AdsLogger.logInfo("QuartileEvent: Ad Start Event")

                                // For a looping infinite-duration instream pod, onAdStart is
                                // reported only for the first ad. Otherwise it is reported only
                                // for the first track.
                                if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adEventListener?.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                                    if (adNumber == 0) {
                                        renderer?.onAdStart()
                                    }
                                } else if (currentTrackIndex == 0) {
                                    renderer?.onAdStart()
                                }
                                fireVastEvents("start")
                                if (Utility.ifOmSdkIsAvailable()) {
                                    // OM tracking happens only when omParams has an entry for this
                                    // track's column 2 value. The local omHelper is preferred, and
                                    // the ad view's helper is the fallback.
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

                        // Integer division, so 15999 ms is logged as 15.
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

    fun loadThumbnail(adId: String?) {
        val dataMap = HashMap<String, String>()

        // An empty id clears adId2, and no thumbnail fetch starts.
        if (TextUtils.isEmpty(adId)) {
            dataMap["iconByteArray"] = ""

            adId2 = ""
        } else {
            // The "iconByteArray" entry carries the thumbnail id. The same map is handed to the
            // listener, which reads the result back from it.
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
        if (Utility.isVootPackageWithNativeVideoAd(context, adView?.adType) && nativeAdView != null) {
            if (adEventListener?.adController?.isReady!!) {
                nativeAdView?.visibility = View.VISIBLE
            }
        }
    }

    fun updateOverlayVisibility() {
        // This only ever shows the overlay and never hides it. The text comparison ignores case.
        if (interrupted || Utility.isInPIPMode(context)) {
            overlayLayout?.visibility = View.VISIBLE
        } else if (adTimerText?.text != null && "Video will play\nafter ad".equals(adTimerText?.text?.toString() ?: "", true)) {
            overlayLayout?.visibility = View.VISIBLE
        }
    }

    fun setupSkipButton() {
        // Both views are required, and compoundDrawables must hold at least four entries in left,
        // top, right, bottom order.
        if (skipButton == null || compoundDrawables == null)
            return
        skipOffset = 0
        if (Utility.getCurrentUIModeType(context) != Configuration.UI_MODE_TYPE_TELEVISION) {
            skipButton?.text = ""
        }
        // Icons are not applied on that package; the button is still made visible below.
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
        // isAdShown ensures onAdSkippable is reported once, however often this runs.
        if (!isAdShown) {
            isAdShown = true
            renderer?.onAdSkippable()
        }
    }

    fun notifyVideoAdEnd(isSkipped: Boolean) {
        // A skip event always precedes close, and close is sent whether or not the ad was skipped.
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
            // Ending the session and clearing the helper means a later check finds no helper and
            // does not end it twice.
            if (Utility.ifOmSdkIsAvailable() && renderer!!.getJioAdView()!!.omHelper != null) {
                renderer!!.getJioAdView()!!.omHelper!!.endSession()
                renderer!!.getJioAdView()!!.omHelper = null
            }
            // The position is read before the activity is closed, and it is null when there is no
            // player. context must be an Activity here.
            val videoTime = videoPlayer?.currentPosition
            renderer?.onInterstitialClosed(videoTime)
            (context as Activity).onBackPressed()
        } else {
            // Non-interstitial ads do not close the activity. They go through
            // performCompletionTask instead.
            performCompletionTask(true)
        }
    }

    fun getWrapperId(): String? {
        return trackList?.let {
            // Column 16 of the current track row holds the wrapper id. The result is null when
            // trackList is null or that column is empty.
            if (it[currentTrackIndex][16] != null) {
                AdsLogger.logInfo("wrapperId" + it[currentTrackIndex][16].toString())
                it[currentTrackIndex][16].toString()
            } else {
                null
            }
        }
    }
}
