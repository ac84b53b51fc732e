/*
 * Runs one tick of ad detection by comparing the player's wall-clock position with known ad
 * markers, firing start and end callbacks and tracking, and then scheduling itself again after 500
 * ms on the detector's handler. A live stream gets two passes. The first matches the time against
 * the detector's segment list and fires each segment's start and end once, using flags kept on the
 * segment. The second walks an index through the `hlsAds` entries, reading their START-DATE,
 * PLANNED-DURATION and X-AD-ID values, and posts start, change or end tasks to the main thread. A
 * VOD stream is handed to `handleVod`. All progress lives in detector fields, so each tick
 * continues from where the previous one stopped.
 */
package com.galsavik.jioads.jioreel.adDetection

import android.os.Handler
import android.os.Looper
import com.galsavik.jioads.adinterfaces.AdMetaData
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogContext
import com.galsavik.jioads.cdnlogging.LogPriority
import com.galsavik.jioads.jioreel.data.AdProtocol
import com.galsavik.jioads.jioreel.data.AdSourceType
import com.galsavik.jioads.jioreel.data.StreamType
import com.galsavik.jioads.jioreel.listeners.JioReelListener
import com.galsavik.jioads.jioreel.ssai.SsaiSession
import com.galsavik.jioads.jioreel.util.PlayerCurrentTime
import com.galsavik.jioads.util.Utility
import java.text.SimpleDateFormat

/**
 * Holds no state of its own; every decision reads or writes fields on `detector`, and `listener`
 * only receives the no-player notice.
 */
class HLSAdDetectorTask1(
    private val detector: HLSAdDetector,
    private val listener: JioReelListener
) : Runnable {

    /**
     * Marks the detector as started on every tick. While `detector.player` is null, each tick
     * reports `onAdDetection(true)`, and detection still runs with a null player.
     */
    override fun run() {
        detector.started = true
        if (detector.player == null) {
            listener.onAdDetection(true)
        }

        if (detector.streamType == StreamType.LIVE) {
            // Refreshes the segments before matching, so that segments added since the last tick
            // are considered.
            detector.refreshSegments()
            if (detector.segments.isNotEmpty() && SsaiSession.instance != null) {
                try {
                    // The time comes back as a string in `detector.timeFormat` and is parsed to
                    // epoch milliseconds. The `!!` throws when the session has no
                    // `legacyPlayerStreamApi`; the catch below handles that.
                    val playerCurrentTime = PlayerCurrentTime().getPlayerCurrentTime(
                        detector.player, SsaiSession.instance?.legacyPlayerStreamApi!!,
                        detector.offsetStart, detector.offsetEnd
                    )

                    playerCurrentTime?.let { currentTime ->
                        val playerTimeMillis = SimpleDateFormat(detector.timeFormat)
                            .parse(currentTime).time

                        // A segment matches while playing or within 1100 ms after its start
                        for (segment in detector.segments) {
                            // The second clause only adds matches for segments shorter than 1100
                            // ms. For example, with start 10000 and end 10500, a time of 10800
                            // still matches through `startTime + 1100`.
                            if (playerTimeMillis >= segment.startTime && playerTimeMillis <= segment.endTime || playerTimeMillis >= segment.startTime && playerTimeMillis <= segment.startTime + 1100) {

                                val startTime = segment.startTime
                                val endTime = segment.endTime
                                val adDetails = segment.adDetails
                                val adListener = detector.adListener

                                // Start fires at most once per segment, and only inside [start,
                                // start+1100]. With 500 ms ticks that window normally gets two
                                // chances: a tick at 10400 for start 10000 fires it, and a tick at
                                // 10900 sees `startFired` already set.
                                if (playerTimeMillis >= startTime && playerTimeMillis <= startTime + 1100 && !segment.startFired) {
                                    segment.startFired = true

                                    // `adDetails!!` throws if the segment has no details, which
                                    // the catch logs.
                                    val adMetaData = detector.buildAdMetaData(adDetails!!.adId,
                                        adDetails.creativeId, segment.duration.toLong())

                                    "SDK onAdMediaStart " + adMetaData
                                    JioAds.getInstance().logLevel
                                    // `lastAdStart` and `activeAdId` record the running ad for
                                    // other detector code to read.
                                    detector.lastAdStart = startTime
                                    detector.activeAdId = adMetaData?.adId
                                    adListener.onAdMediaStart(adMetaData)
                                    SsaiSession.instance?.adsTracker?.triggerImpression(adDetails.adId, adDetails.creativeId)
                                }

                                // End fires only inside [end-1100, end] and only after start has
                                // fired. For end 30000, ticks at 29100 or 29600 qualify.
                                if (playerTimeMillis >= endTime - 1100 && playerTimeMillis <= endTime && !segment.endFired) {
                                    if (segment.startFired) {
                                        segment.endFired = true
                                        "SDK onAdMediaEnd"
                                        JioAds.getInstance().logLevel
                                        detector.activeAdId = null
                                        adListener.onAdMediaEnd()
                                        SsaiSession.instance?.adsTracker
                                            ?.triggerCompleted(adDetails!!.adId, adDetails.creativeId)
                                        // The removal happens while the loop iterates `segments`,
                                        // but the `break` right after it stops iteration before
                                        // the iterator is used again.
                                        detector.segments.remove(segment)
                                    }
                                }
                                // Only the first matching segment is handled per tick.
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    "Error in elemental detection " + e.localizedMessage
                    JioAds.getInstance().logLevel
                    // The error log gets an empty processed string, and a `CdnLogContext` only
                    // when a session exists.
                    val processedString = ""
                    val cdnLogContext: CdnLogContext?
                    if (SsaiSession.instance != null) {
                        cdnLogContext =
                            CdnLogContext()
                    } else cdnLogContext = null
                    Utility.logError(
                        detector.context,
                        processedString,
                        LogPriority.HIGH,
                        JioAdError.JioAdErrorType.SPOT_AD.errorTitle,
                        "Exception while performing detection for elemental",
                        cdnLogContext,
                        "HLSAdDetector-performDetectionForElemental",
                        false,
                        detector.context.packageName,
                        JioAdError.JioAdErrorType.SPOT_AD.errorCode,
                        false
                    )
                }
            }


            // Handle HLS ads for live streams
            if (detector.adIndex < detector.hlsAds.size && SsaiSession.instance != null) {
                // The index pass runs while `adIndex` still points inside `hlsAds`.
                try {
                    val playerCurrentTime = PlayerCurrentTime().getPlayerCurrentTime(
                        detector.player,
                        SsaiSession.instance?.legacyPlayerStreamApi!!, detector.offsetStart, detector.offsetEnd
                    )
                    // Nothing happens unless both `limitA` and `limitB` are positive.
                    if (playerCurrentTime != null && detector.limitA > 0 && detector.limitB > 0) {
                        val format = SimpleDateFormat(detector.timeFormat)
                        val currentTime = format.parse(playerCurrentTime).time

                        // A missing key makes the `as String` cast throw, and that ends up in the
                        // catch below.
                        val adStartString = detector.hlsAds[detector.adIndex]["START-DATE"] as String
                        val adStart = format.parse(adStartString).time
                        val adPlannedDuration = detector.hlsAds[detector.adIndex]["PLANNED-DURATION"] as String

                        // `calculateAdEnd` derives the end time from the start string plus the
                        // planned duration.
                        val adEnd = detector.calculateAdEnd(adStartString, adPlannedDuration)
                        // An ad counts as active within [adStart, adEnd) and only while the time
                        // is before both limits.
                        if (currentTime >= adStart && currentTime < adEnd && currentTime < detector.limitA && currentTime < detector.limitB) {
                            // A differing id means this entry has not been announced yet, so it is
                            // announced once here.
                            if (detector.currentAdId != detector.hlsAds[detector.adIndex]["X-AD-ID"]) {

                                detector.currentAdId = detector.hlsAds[detector.adIndex]["X-AD-ID"] as String

                                val vastAds = detector.vastAds
                                // The VAST ad is looked up by the same id. Creatives are scanned
                                // in order, so the last non-null linear `adParams` wins.
                                val vastAd = vastAds?.find {
                                    it?.adId == detector.currentAdId
                                }

                                val adTitle = vastAd?.inLine?.adTitle
                                var adDetails: AdMetaData.AdParams? = null
                                vastAd?.inLine?.creatives?.forEach { creative ->
                                    creative.linear?.adParams?.let {
                                        adDetails = it
                                    }
                                }

                                // Session URLs are sent only for `SESSION_URL` sources, with a
                                // 1-based ad position.
                                if (detector.adSource == AdSourceType.SESSION_URL) {
                                    val sessionUrl = vastAd?.inLine?.sessionUrls
                                    detector.sendSessionUrl(
                                        detector.currentAdId,
                                        detector.adIndex + 1,
                                        sessionUrl
                                    )
                                }

                                // The log and the metadata both divide `parseDuration`'s result by
                                // 1000.
                                val adDuration = HLSAdDetector.parseDuration(adPlannedDuration)
                                "PLANNED-DURATION: " + adDuration / 1000 + " adTitle  : " + adTitle
                                JioAds.getInstance().logLevel
                                // Tracking runs on the announcing tick and on every later tick of
                                // the same ad.
                                detector.trackAdEvent(currentTime, adEnd, HLSAdDetector.parseDuration(adPlannedDuration),
                                    detector.currentAdId,
                                    detector.adIndex + 1,
                                    AdProtocol.HLS)


                                "Ad:" + detector.adIndex + " Started with adId " + detector.currentAdId + " and adTitle " + adTitle
                                JioAds.getInstance().logLevel

                                // The ad is marked skippable when the VAST skip offset is neither
                                // null nor empty.
                                val skipOffset = SsaiSession.instance?.vast?.getSkipOffset(detector.currentAdId)
                                val adMetaData = detector.buildAdMetaData(detector.currentAdId,
                                    null,
                                    duration = HLSAdDetector.parseDuration(adPlannedDuration) / 1000,
                                    title = adTitle,
                                    !skipOffset.isNullOrEmpty(), adDetails, detector.adIndex + 1)

                                // The first entry posts a start task and later entries post change
                                // tasks, both on the main looper.
                                if (detector.adIndex == 0) {
                                    Handler(Looper.getMainLooper()).post(
                                        AdStartTask(
                                            adMetaData,
                                            detector
                                        )
                                    )
                                } else {
                                    Handler(Looper.getMainLooper()).post(
                                        AdChangeTask(
                                            adMetaData,
                                            detector
                                        )
                                    )
                                }

                            } else {
                                // The same ad is still playing, so only progress tracking is sent.
                                detector.trackAdEvent(currentTime, adEnd, HLSAdDetector.parseDuration(adPlannedDuration),
                                    detector.currentAdId,
                                    detector.adIndex + 1,
                                    AdProtocol.HLS)
                            }
                        } else if (currentTime >= adEnd && detector.currentAdId.length > 0) {
                            "Ad:" + detector.adIndex + " ended with adId " + detector.currentAdId
                            JioAds.getInstance().logLevel
                            // A non-empty `currentAdId` means this entry was announced, so the
                            // final tracking is sent before the id is reset.
                            detector.trackAdEvent(currentTime, adEnd, HLSAdDetector.parseDuration(adPlannedDuration),
                                detector.currentAdId,
                                detector.adIndex + 1,
                                AdProtocol.HLS)

                            detector.currentAdId = ""
                            // `adIndex` stays on the last entry when no next one exists. Later
                            // ticks then find the entry already ended with an empty id, and only
                            // the limit branch can act.
                            val nextIndex = detector.adIndex + 1
                            if (nextIndex < detector.hlsAds.size) {
                                detector.adIndex = nextIndex
                            }

                            // The end task is posted only after the last entry ends while still
                            // inside the limits. Passing a limit clears the ads instead.
                            if (currentTime < detector.limitA && currentTime < detector.limitB) {
                                if (nextIndex >= detector.hlsAds.size) {
                                    Handler(Looper.getMainLooper()).post(AdEndTask(detector))
                                }

                            } else {
                                detector.clearAds()
                            }

                        } else if (currentTime >= adEnd && detector.currentAdId.isEmpty() && detector.adIndex + 1 < detector.hlsAds.size && currentTime < detector.limitA && currentTime < detector.limitB) {
                            // An ad that was already over before it was announced is passed over.
                            detector.adIndex = detector.adIndex + 1
                        } else if (currentTime >= detector.limitA || currentTime >= detector.limitB) {
                            // Once the time reaches either limit, the current entry gets a final
                            // tracking call and the ad list is cleared.
                            detector.trackAdEvent(currentTime, adEnd, HLSAdDetector.parseDuration(adPlannedDuration),
                                detector.currentAdId,
                                detector.adIndex + 1,
                                AdProtocol.HLS)

                            detector.clearAds()
                        }
                    }
                } catch (e: Exception) {
                    "Error in detectAD " + e.localizedMessage
                    JioAds.getInstance().logLevel
                    // Errors from the index pass are logged the same way as the segment-pass
                    // errors, with a different message and source tag.
                    val processedString = ""
                    val cdnLogContext: CdnLogContext?
                    if (SsaiSession.instance != null) {
                        cdnLogContext =
                            CdnLogContext()
                    } else cdnLogContext = null

                    Utility.logError(
                        detector.context, processedString, LogPriority.HIGH,
                        JioAdError.JioAdErrorType.SPOT_AD.errorTitle,
                        "Exception while detectAd", cdnLogContext,
                        "HLSAdDetector-detectAd", false,
                        detector.context.packageName,
                        JioAdError.JioAdErrorType.SPOT_AD.errorCode,
                        false
                    )
                }
            }

        } else if (detector.streamType == StreamType.VOD) {
            // For VOD, detection is delegated entirely to the detector.
            detector.handleVod()
        }

        // The next tick is scheduled on every path, including after caught exceptions. If
        // `handler` is null, no further tick is queued.
        detector.handler?.postDelayed(this, 500)
    }
}
