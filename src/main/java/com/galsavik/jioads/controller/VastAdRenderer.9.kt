package com.galsavik.jioads.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.InternalAdEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.iab.OmEvent
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import kotlin.jvm.JvmField
import unnamed.exception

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
class VastAdRenderer {

    var videoPlayer: InstreamAdView? = null
    var renderer: JioVastAdController? = null
    var adView: JioAdView? = null
    var controlsHidden = false
    var finalIteration = false
    val logTag: String?
    var currentTrack = 0
    var currentTrackIndex = 0
    var progressBar2: ProgressBar? = null
    var progressBar: ProgressBar? = null
    var adImageView: ImageView? = null
    var closeAdView: TextView? = null
    var controlsLayout: RelativeLayout? = null
    var context: Context? = null
    var trackList: ArrayList<Array<Any?>>? = null
    var isAutoPlay = false
    var playDrawable: Drawable? = null
    var closeDrawable: Drawable? = null
    var expandDrawable: Drawable? = null
    var isSkipAllowed = false
    var videoAlreadyPaused = false
    var isResumeCalledByDev = false
    var isPauseCalledByDev = false
    @JvmField
    var isPlayerBusy = false
    @JvmField
    var startVideoFired = false
    @JvmField
    var suppressTrackingEvents = false
    var omHelper: OmHelper? = null
    var adInViewReported = false
    var adCountView: TextView? = null
    var closeIcon: ImageView? = null
    var adId: String? = null
    var ccbString: String? = null
    var videoFetchTimer: CountDownTimer? = null
    var adNumber = 0
    var vastViewListener: VideoEventListener? = null
    val isCachingEnabled: Boolean

    var adEventListener: InternalAdEventListener? = null

    var adSpotId: String? = null

    val adPodId: String?

    fun preparePlayer2(jioVastViewListener: VideoEventListener?, _trackNumber: Int) {
        val logTag = this.logTag
        adEventListener?.let {
            // Preparation runs only for non-pod ads; when the listener reports a pod ad, or is
            // null, nothing here is set up and no media timeout starts.
            if (!it.isPodAd()) {
                try {
                    if (adView != null && adView?.skipThumbnailUrl != null && adView?.skipThumbnailUrl!!.isNotEmpty()) {
                        loadThumbnail(adView?.skipThumbnailUrl!!)
                    }
                    // An OM session is created only for instream video with non-empty OM params,
                    // and only when the OM SDK is available.
                    if (Utility.ifOmSdkIsAvailable() && adView!!.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                        if (adEventListener?.getAdController()?.getOmParams() != null && adEventListener?.getAdController()?.getOmParams()!!.isNotEmpty()) {
                            omHelper = OmHelper(context!!, adEventListener!!)
                            AdsLogger.logger.logInfo("Create OmAdSession for Instream Ad")
                            omHelper?.setAdView(adView!!, adView!!.adType!!)
                        }
                    }

                    populateTrackingUrls()

                    AdsLogger.logger.logInfo("$logTag: preparePlayer JioVastAdRendererUtility: trackNumber $_trackNumber")
                    // The busy flag is cleared and the track index is stored before the URL and ad
                    // spot lookups below, which read currentTrackIndex.
                    isPlayerBusy = false
                    currentTrackIndex = _trackNumber
                    vastViewListener = jioVastViewListener
                    val uri: String? = if (renderer != null) {
                        renderer!!.getVideoUrl(_trackNumber)
                    } else {
                        null
                    }
                    // The ad ID comes from column 2 of the current track entry, so the log is
                    // guarded by a size check on trackList.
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
                    // With caching on, more than one track and a non-interstitial ad, the whole
                    // original playlist is handed to the player; otherwise only this track's URL
                    // is set.
                    if (isCachingEnabled && trackList != null && trackList!!.size > 1 && adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                        val originalVideoUrls: ArrayList<String>? =
                            if (renderer != null) renderer!!.getOriginalVideoUrls() else null
                        AdsLogger.logger.logInfo("pgm: orginal playlist added$originalVideoUrls")
                        videoPlayer?.setVideoURIs(originalVideoUrls)
                    } else if (!TextUtils.isEmpty(uri) && videoPlayer != null) {
                        // Trimming with `it <= ' '` strips leading and trailing spaces and control
                        // characters from the URL.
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
                    // The media timeout starts only after the player has a source and listener, so
                    // it covers the actual fetch.
                    startMediaTimeout()
                } catch (e: Exception) {
                    // Only the first 30 characters of the stack trace go into the error message.
                    // Any failure above is reported as ERROR_PLAYER_PREPARATION_FAILED, and only
                    // when a renderer exists.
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
     * True only when the call comes from the developer and the video is already paused.
     */
    fun isVideoPausedByDev(isCalledByDev: Boolean): Boolean {
        return isCalledByDev && videoAlreadyPaused
    }

    fun onIsPlayingChanged(trackNumber: Int) {
        // Runs once per start: the flag stays true until something else clears it, so later
        // play-state changes do nothing here.
        if (!startVideoFired) {
            AdsLogger.logger.logInfo("JioVastAdRendererUtility onIsPlayingChanged for track number $trackNumber and making mStartVideoFired=true")
            notifyAdVideoComplete()
            startVideoFired = true
            initSkipAndCtaBtn()
        }
    }

    fun resetForAdPodInside() {
        AdsLogger.logger.logInfo("$logTag: resetForAdPodInside cancelVideoFetchTimer")
        // The blacklist notice is sent only when a fetch timer was still pending. It also needs an
        // instream ad on its last track that is playing with the infinite-loop pod variant.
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

    fun resumeAd(isCalledByDev: Boolean, isFullscreen: Boolean) {
        AdsLogger.logger.logInfo("${this.adView?.adSpotId}: inside resumeAd of JioVastAdRendererUtility. mStartVideoFired= $startVideoFired")
        // Before the video has started, a resume on a non-interstitial ad starts playback instead
        // of resuming it.
        if (!startVideoFired && this.adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            videoAlreadyPaused = false
            adInViewReported = true
            startVideo2(isFullscreen)
            return
        }
        if (videoPlayer != null && !videoPlayer!!.isPlaying) {
            try {
                // Once the ad has been reported in view, a resume is ignored while the controls
                // layout is not on screen.
                if ((adInViewReported || !startVideoFired) && this.adView?.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
                    if (controlsLayout != null && !controlsLayout!!.isShown) {
                        return
                    }
                }
                isResumeCalledByDev = isCalledByDev
                AdsLogger.logger.logInfo("${this.adView?.adSpotId}: isPauseCalledByDev= $isPauseCalledByDev ,isResumeCalledByDev= $isResumeCalledByDev and videoAlreadyPaused=$videoAlreadyPaused from RenderUtility")
                // A pause requested by the developer is undone only by a developer resume; any
                // other resume just cancels the viewable timer.
                if (isPauseCalledByDev && !isResumeCalledByDev) {
                    adEventListener?.getAdController()?.cancelViewableTimer()
                    return
                }
                val videoCurrentPosition = videoPlayer!!.currentPosition
                AdsLogger.logger.logInfo("${this.adView?.adSpotId}: videoCurrentPosition: $videoCurrentPosition")
                // Seeking to the current position is skipped when `Utility.isPackage` matches the
                // given package with argument 4.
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
                // Playback restarts only if the video was paused earlier; otherwise the code only
                // makes the player visible and resets the flags below.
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
                    // Resume tracking is sent only after the start event has fired.
                    // suppressTrackingEvents blocks both the VAST "resume" event and the OM event.
                    if (startVideoFired) {
                        adEventListener?.setMediaPlayback(JioAdView.MediaPlayBack.RESUME)
                        if (!suppressTrackingEvents) {
                            fireVastEvents("resume")
                            // The OM RESUME event is published only when the OM params contain the
                            // current ad ID. This renderer's helper is used first, then the
                            // renderer's ad view helper.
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
                        AdsLogger.logger.logInfo("$logTag: Video is not started, so not calling resume events")
                        // The close view and icon are shown only when controls are not hidden and
                        // the ad is not skippable; the progress bar stays INVISIBLE for skippable
                        // ads so it keeps its space.
                        if (closeAdView != null) closeAdView!!.visibility =
                            if (!controlsHidden && !isCurrentAdSkippable()) View.VISIBLE else View.GONE
                        if (closeIcon != null) closeIcon!!.visibility =
                            if (!controlsHidden && !isCurrentAdSkippable()) View.VISIBLE else View.GONE
                        if (progressBar2 != null) progressBar2!!.visibility = View.GONE
                        if (progressBar != null) progressBar!!.visibility =
                            if (!isCurrentAdSkippable()) View.VISIBLE else View.INVISIBLE
                    }
                }
                // These flags are reset on every resume path that reaches here, whether or not
                // playback was actually restarted.
                videoAlreadyPaused = false
                adInViewReported = true
                initSkipAndCtaBtn()
            } catch (ex: Exception) {
                // Errors during resume are logged and swallowed, so the flags above may be left
                // unchanged.
                exception(ex, "Exception in Resume ad: ", AdsLogger.logger)
            }
        }
    }
}
