package com.galsavik.jioads.controller

import android.content.Context
import android.text.TextUtils
import android.widget.PopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.util.Utility

// Excerpt: one section of VastAdRenderer. This section fires tracking events for the current
// track, handles track changes and forwards CTA clicks. The other sections hold the rest.
// Used here, declared in other parts:
//   val isCurrentAdSkippable: Boolean
//   val currentAdId: String?
//   fun resetForAdPod()
//   fun updateAdCounterText()
//   fun resolveSkipOffset()
//   fun onVideoComplete()
class VastAdRenderer(
) {
    private var adView: JioAdView? = null
    var adEventListener: AdEventListener? = null
    private var videoPlayer: InstreamAdView? = null
    private var currentTrackIndex: Int = 0
    private var adNumber = -1
    private var trackList: ArrayList<Array<Any?>>? = null
    private val logTag = javaClass.simpleName
    private var loopCount: Int = 0
    private var context: Context? = null
    private var ccbString: String? = null
    private var renderer: VastTrackerHandler? = null
    private var macroMap: Map<String, String>? = null
    private var popupWindow: PopupWindow? = null
    private var vastViewListener: VideoEventListener? = null



    /**
     * Fire VAST events
     * @param event : event type
     */
    fun fireVastEvents(event: String) {
        // Infinite looping pods log the running ad number instead of the track index, because in
        // that variant the index no longer counts ads.
        AdsLogger.logger.logInfo(if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO && adEventListener?.getAdPodVariant() === Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP)
            logTag + ": " + "JioVastAdRendererUtility " + "fireVastEvents. event= " + event + " trackNumber= " +
                    adNumber + " with mCcbString= " + ccbString
        else
            logTag + ": " + "JioVastAdRendererUtility " + "fireVastEvents. event= " + event + " trackNumber= " +
                    currentTrackIndex + " with mCcbString= " + ccbString + ".Native video imp fired= " + adEventListener?.isVastAd)

        // In the TV app a native video ad records its first impression here, before the visibility
        // check below can hold the trackers back.
        if (adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd() == true) {
           if (Utility.isPackage(context, "com.galsavik.jioplay.tv", null)) {
                AdsLogger.logger.logInfo("$logTag: Calling fireFirstImpression() for NativeVideo ad")
                adView?.getAdViewController()?.fireFirstImpression()
            }
        }

        // Native video ads inside the TV app only fire trackers once the view is visible
        if (adView != null && (Utility.isPackage(context, "com.galsavik.jioplay.tv", null) && adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE && adView?.isNativeVideoAd() == true && Utility.checkVisibility(adView!!, 50) && adEventListener?.isVastAd == true
                    || !(adView?.isNativeVideoAd() != false && Utility.isPackage(context, "com.galsavik.jioplay.tv", null)))) {

            // Any exception ends the rest of this call and is only logged as a warning, so URLs
            // not yet sent for this event are dropped.
            try {
                // Protects every trackList[currentTrackIndex] lookup below; an index at or past
                // the end fires nothing.
                if (trackList != null && trackList!!.size > currentTrackIndex) {
                    if (!isCurrentAdSkippable) {
                        // Index 2 of the track row is read as the ad id; the tracking, impression
                        // and fired-event calls are all keyed by it.
                        val adId = trackList!![currentTrackIndex][2]?.toString()
                        AdsLogger.logger.logInfo("$logTag: AdID: $adId")
                        var trackingEvent = event
                        if (renderer != null) {
                            val trackerUrls =
                                renderer!!.getTrackingUrls(event, adId)
                            // Removes duplicate URLs within one call only; the same URL fired by a
                            // later call is sent again.
                            val trackerList = HashMap<String, Boolean>()
                            // Impression URLs go out with creativeView, and the event is renamed
                            // "impression" so the frequency count below records an impression.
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
                                                // The pod variant chooses the counter. The macro
                                                // gets it plus one, so index 0 is reported as track
                                                // 1.
                                                val trackNumber =
                                                    if ((adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO)) {
                                                        if (adEventListener?.getAdPodVariant() === Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) adNumber else currentTrackIndex
                                                    } else {
                                                        currentTrackIndex
                                                    }
                                                // Formats the size as width x height, e.g. [320, 50]
                                                // becomes "320x50"; it is null when no sizes are
                                                // set.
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
                                                // A null result throws here and is caught by the
                                                // outer try, which skips the remaining URLs.
                                                trackerUrl = updatedTrackerUrl!!
                                                // ASSETURI is substituted only after the general
                                                // macros have been expanded.
                                                trackerUrl = Utility.replaceKey(
                                                    updatedTrackerUrl, "ASSETURI",
                                                    renderer?.getAssetUri(currentTrackIndex), true
                                                )
                                                AdsLogger.logger
                                                    .logInfo("$logTag: Firing $trackingEvent for adId $adId = $trackerUrl")
                                                // context is known to be non-null because the
                                                // duplicate check above requires it.
                                                val request = NetworkRequest(context!!)
                                                // Strips leading and trailing whitespace and control
                                                // characters up to the space character.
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
                                                            // Only non-pod ads in the screensaver package keep
                                                            // failed trackers. The URL saved is the one after
                                                            // macro expansion.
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
                                                                // Read-modify-write of a JSON string list. An absent
                                                                // preference comes back empty and starts a new list,
                                                                // and each failure appends one entry.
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
                                // Playback-state events (mute, unmute, pause, resume, fullscreen)
                                // and a null ad id are not reported to onTrackingEventFired.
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

                            // The frequency-cap key is the container id while nothing is playing,
                            // and index 13 of the current track row otherwise.
                            val trackNumber: String?
                            if (adEventListener != null && !adEventListener!!.isPlaying()) {
                                trackNumber = renderer?.getContainerId()
                            } else {
                                trackNumber =
                                    trackList!![currentTrackIndex][13]?.toString()
                            }
                            // Impressions are counted as "i" and completions as "cv". No other
                            // event changes the cap.
                            if (trackingEvent.equals("impression", ignoreCase = true))
                            {
                                adEventListener?.
                                getAdController()?.addFcapCount(trackNumber, "i")

                            }
                            else if (trackingEvent.equals("complete", ignoreCase = true))
                            {
                                adEventListener?.getAdController()?.addFcapCount(trackNumber, "cv")
                            }
                            if (trackingEvent !== "mute" && trackingEvent !== "unmute"
                                && trackingEvent !== "pause" && trackingEvent !== "resume" && trackingEvent !== "fullscreen" && adId != null) {
                                renderer?.onTrackingEventFired(trackingEvent, adId)
                            }
                        }
                    } else {
                        // A skippable current ad sends no trackers from here.
                        AdsLogger.logger
                            .logInfo("$logTag: Mediation ad, event will be fired through IMA SDK")
                    }
                }
            } catch (e: Exception) {
                AdsLogger.logger
                    .logWarning(logTag + ": " + "Exception while fireVastEvents: " + Utility.printStacktrace(e))
            }
        } else {
            // Reached when the TV app holds a native video ad that is less than 50% visible or is
            // not a VAST ad. Trackers for that event are not sent.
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
        AdsLogger.logger
            .logInfo("inside onTrackChange track number updated to: $trackNumber")
        // The index is stored before the range check, so it stays out of range when
        // onVideoComplete runs.
        currentTrackIndex = trackNumber

        // A track number at or past the end of the list means the playlist is finished.
        if (trackNumber < (trackList?.size ?: 0)) {
            // The first track (0) does not update the ad id or the view track. Later tracks pass a
            // one-based number.
            if (trackNumber > 0 && trackNumber < (trackList?.size ?: 0)) {
                adEventListener?.setAdId(currentAdId)
                adEventListener?.setAdViewTrack(adView, trackNumber + 1)
            }
            // Instream pods reset their per-ad state, counter and skip offset for the new track
            // and stop here.
            if (adView?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                resetForAdPod()
                updateAdCounterText()
                resolveSkipOffset()
                return
            }
            // Content-stream and native ads replay a single creative. The index goes back to 0
            // before "complete" fires, so that event reads row 0.
            if (adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                currentTrackIndex = 0
                // Moving past track 0 counts as one finished loop.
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
        try {
            // A null ccbString or any other exception is swallowed, so no click trackers are sent.
            // The click number is one-based.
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
}
