package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.instreamads.vastparser.model.TrackingEvent
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import org.json.JSONObject
import unnamed.AdViewRunnable

class VastAdRenderer {
    var logTag = ""
    var context: Context? = null
    var adConfigJson: String? = null
    val maxIterations = 0

    val isCachingEnabled = false

    var videoDuration: Long = 0
    var loopCount = 0
    var finalIteration: Boolean = false
    var elapsedSeconds: Long = 0
    var closeRequested: Boolean = false

    var ccbString: String? = null

    var progressBar: ProgressBar? = null
    var progressBar2: ProgressBar? = null
    var closeAdView: TextView? = null
    var hasSkipButton: Boolean = false
    var ctaFocusedButton: TextView? = null
    var renderer: JioVastAdController? = null
    var adImageView: ImageView? = null

    var ctaUrl: String? = null
    var skipButton: TextView? = null
    var adView: JioAdView? = null

    var thumbnail: Bitmap? = null
    var currentTrackIndex: Int = 0

    var adId: String? = null

    var lastState: Int = -1

    var adEventListener: AdEventListener? = null

    var isSkipVisible2 = false
    @JvmField
    var isSkipAllowed: Boolean = false

    var hasStarted: Boolean = false

    var lastProgressTime = 0L
    var durationLatched = false

    var macroMap: Map<String, String>? = null

    var trackList: ArrayList<Array<Any?>>? = null

    var videoPlayer: InstreamAdView? = null

    var popupWindow: PopupWindow? = null

    companion object Statics {
        /**
         * Shared by every renderer instance, so a count-down total carries over from one track's
         * renderer to the next.
         */
        @JvmField
        var remainingDuration = 0L

        /**
         * Formats whole seconds as mm:ss, or hh:mm:ss when an hour or more. For example, 3725
         * gives "01:02:05" and 125 gives "02:05".
         */
        fun formatDuration(position: Int): String {
            val hours = TimeUnit.SECONDS.toHours(position.toLong()).toInt()
            val totalMinutes = TimeUnit.SECONDS.toMinutes(position.toLong())
            val minutes = (totalMinutes % 60).toInt()
            // seconds is the remainder after whole minutes. minutes is taken modulo 60 because
            // hours are shown separately.
            val seconds = position - TimeUnit.MINUTES.toSeconds(totalMinutes)
            val format = if (hours > 0) {
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
            return format
        }
    }

    fun handleClick(trackNumber: Int) {
        AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility makeClick with mCcbString $ccbString for track number: $trackNumber")
        try {
            // Bounds check, because each track entry is read by fixed index below. Any exception
            // in the click path is swallowed.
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

                    // While nothing is playing, the renderer's click URL is used. Otherwise the
                    // track entry's own URL at index 13 is used.
                    val sClickUrl =
                        if (adEventListener != null && !(adEventListener?.isPlaying() ?: false)) {
                            renderer?.getClickUrl()
                        } else {
                            trackList?.get(trackNumber)?.get(13)?.toString()
                        }


                    val isNativeAdRendered =
                        adEventListener != null && adEventListener?.getAdController() != null && adEventListener?.getAdController()?.isNativeAdRendered() == true

                    if (isNativeAdRendered && trackList != null) {
                        // The track number is passed 1-based.
                        renderer?.handleClickTracking(context, clickThrough, ccbString, trackNumber+1, sClickUrl)
                    } else if (renderer?.let {
                            // Click tracking fires only when the click-through resolves to at
                            // least one tracking, fallback or deep-link URL.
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

    fun onProgress(totalDuration: Long, progress: Long) {
        if (adView?.getAdType() != JioAdView.AD_TYPE.INSTREAM_AUDIO) {
            var currentPosition = 0
            var duration = 0
            if (videoPlayer != null) {
                currentPosition = videoPlayer?.currentPosition ?: 0
                duration = videoPlayer?.duration ?: 0
            }
            val videoDuration = duration/1000
            if (videoDuration > 0) {
                // duration is at least 1000 ms here, since videoDuration > 0, so the division is
                // safe.
                val progressPercentage = (currentPosition * 100) / duration
                progressBar?.progress = progressPercentage
                if (closeAdView != null) {
                    ctaUrl?.let { cta ->
                        if (cta == "VideoAdProgressCountUp") {
                            val elapsedTime = formatDuration((currentPosition/1000).toInt())
                            val totalTime = formatDuration(videoDuration.toInt())
                            closeAdView!!.text = String.format("%s/%s", elapsedTime, totalTime)
                        } else if (cta == "VideoAdProgressCountTotalDuration") {
                            val totalDuration = ((renderer?.getMediaDurationSeconds() ?: 0) * 1000).toLong()
                            if (currentTrackIndex == 0) {
                                lastProgressTime = totalDuration
                            }else if (!durationLatched) {
                                lastProgressTime = remainingDuration
                                // Latch so the starting point is read only once per track.
                                // Otherwise each tick would subtract from an already reduced
                                // remainder.
                                durationLatched = true
                            }

                            // The countdown runs across tracks: track 0 counts down from the full
                            // media duration, and each later track starts from the
                            // remainingDuration left by the track before. For example, with a 30 s
                            // total and 10 s played on track 0, track 1 starts from 20000 ms.
                            remainingDuration = lastProgressTime - currentPosition
                            val elapsedTime = formatDuration((remainingDuration/1000).toInt())
                            val totalTime = formatDuration((totalDuration/1000).toInt())
                            closeAdView!!.text = String.format("%s/%s", elapsedTime, totalTime)
                            adEventListener?.onProgressUpdate(totalDuration, remainingDuration)
                        }else {
                            val remainingTime = formatDuration(((duration - currentPosition )/1000).toInt())
                            closeAdView!!.text = String.format("%s", remainingTime)
                        }
                    }
                }
            }
        }

        // A negative total skips skip handling, timers and refresh logic, but the progress UI
        // above has already been updated.
        if (totalDuration < 0) return
        var skipOffsetL = 0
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
                        // A non-numeric "time" throws here and is swallowed by the catch. The skip
                        // is then never enabled for this tick.
                        skipOffsetL = skipOffset.toInt()
                        // After the skip offset is reached, a skip runnable is posted to the main
                        // thread on every progress tick, not just once.
                        if (progress / 1000 >= skipOffsetL) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post(AdViewRunnable(this))
                        }
                    }
                } else {
                    hasSkipButton = false
                    isSkipVisible2 = false
                }
            } catch (e: java.lang.Exception) {
            }
        }
        adEventListener?.updateTimer(totalDuration, progress)
        videoDuration = totalDuration / 1000
        if ((adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
                    adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE || adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)
        ) {
            adEventListener?.setWaiting(true)
            // Total seconds played across loops. For example, loopCount 2, a 10 s video and 4500
            // ms progress give 24.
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
                            // Ceiling of lastState / videoDuration, the number of loops needed to
                            // reach lastState. For example, lastState 25 and videoDuration 10 give
                            // 3, so refresh fires while loopCount is 2.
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
                            // finalIteration makes notifyAdEnded fire at most once per ad, even
                            // though progress ticks keep arriving.
                            finalIteration = true
                        }
                    }
                }
                // Once the looped playback reaches lastState seconds, the video is closed, except
                // for the native video ad case excluded by isVootPackageWithNativeVideoAd.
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

                // A video at least as long as lastState plays only once, so refresh is signalled
                // within maxIterations seconds of its end.
                if (timeUntilNextMultiple < maxIterations && !finalIteration) {
                    AdsLogger.logger.logInfo("Video duration is grater then refresh time so calling cacheAd() before $maxIterations seconds ")
                    if (!finalIteration) {
                        AdsLogger.logger.logInfo("Calling refresh")
                        adEventListener?.notifyAdEnded()
                        finalIteration = true
                    }
                }
            }
            // Quartile events are tracked on the first loop only, so replays do not report them
            // again.
            if (loopCount == 0) {
                trackQuartileEvents(totalDuration, progress)
            }
        } else {
            trackQuartileEvents(totalDuration, progress)
            val timeLeft = (totalDuration - progress) / 1000
            if (isCachingEnabled && timeLeft <= totalDuration / 2000 && !hasStarted) {
                playCurrentAd()
                hasStarted = true
            }
        }
    }

    fun reportError(jioAdError: JioAdError?, description: String){
        renderer?.reportError(jioAdError, description)
    }

    fun fireCompanionTracking(companionEvent:  List<TrackingEvent>?, dynamicDisplaySizes: List<Constants.DynamicDisplaySize>?) {
        companionEvent?.let {
            val filteredRequiredList = ArrayList<TrackingEvent>()
            // Only creativeView and impression companion events are fired here.
            for (event in companionEvent) {
                if (event.event.equals("creativeView", true) || event.event.equals("impression", true)) {
                    filteredRequiredList.add(event)
                }
            }
            for (trackingEvents in filteredRequiredList) {
                // Only the first dynamic display size is used for macro replacement.
                val size = if (dynamicDisplaySizes != null && dynamicDisplaySizes.isNotEmpty()) {
                    dynamicDisplaySizes[0].dynamicSize
                } else {
                    null
                }
                // adEventListener and adView must be non-null here, or this throws. A null result
                // skips just that event.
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
                // Fire-and-forget request, since the listener ignores the response.
                NetworkRequest(context!!).send(
                    0,
                    completionUrl, null, null, 10, EmptyNetworkListener(), true
                )
            }
        }
    }

    fun mute() {
        adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.MUTE)
    }

    fun unmute() {
        adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.UNMUTE)
    }
}
