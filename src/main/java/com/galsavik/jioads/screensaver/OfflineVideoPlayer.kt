/*
 * Plays a looping playlist of locally cached video ads inside an inflated layout while an online
 * ad is fetched, and hands playback over once the JioAdView reports PREPARED or RECEIVED. The
 * constructor inflates the layout and finds the PlayerView. initializePlayer then builds an
 * ExoPlayer over the cached files and registers a listener whose events either start the handoff
 * or ask the JioAdView to cache an ad. STATE_READY and position discontinuities call
 * resetTracking, which derives quartile thresholds from the item's duration and starts the
 * trackQuartiles poller, rechecking once a second until all stages are set. The public getters
 * index mediaList by the player's current window index, so they need initializePlayer to have run
 * and the player not to be released.
 */
package com.galsavik.jioads.screensaver

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.adinterfaces.AdViewCallback
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.NativeAdTracker
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import org.json.JSONObject


/**
 * Holds the player, the ad list and the per-play tracking flags; the companion's trackQuartiles
 * and parseAdData read and write these private fields through the instance passed to them.
 */
class OfflineVideoPlayer(
    context: Context,
    frameLayout: FrameLayout,
    state: StateListener,
    jioAdView: JioAdView,
    customContainer: Int
) {

    /**
     * Null before initializePlayer and after releasePlayer; most getters below dereference it with
     * !!, so callers must only use them while a player exists.
     */
    var player: SimpleExoPlayer? = null
        private set
    /**
     * Applied as the last step of initializePlayer, so playback begins as soon as the first item
     * is ready.
     */
    private val playWhenReady = true
    private var playerView: PlayerView? = null
    /**
     * Created in initializePlayer and used only by scheduleUpdate; while it is null,
     * scheduleUpdate posts nothing.
     */
    private var handler: Handler? = null
    private var context: Context? = null
    /**
     * Recorded by releasePlayer and passed to seekTo by the next initializePlayer.
     */
    private var savedWindowIndex = 0
    private var savedPosition = 0L
    private var container: FrameLayout? = null
    private var inflatedView: View? = null
    private val listener: StateListener
    /**
     * Fetched per item in resetTracking from the item's adSpotId, then passed to fireImpressions
     * and stored in the offline tracking record.
     */
    private var ccbValue : String? = null
    /**
     * Counts consecutive playback errors; STATE_READY sets it back to 0, so only an unbroken run
     * of failures reaches the limit in onPlayerError.
     */
    private var errorCount = 0

    val adView: JioAdView = jioAdView
    /**
     * Same order as the playlist built in buildMediaSource, so the player's current window index
     * is a valid index into this list.
     */
    private var mediaList: ArrayList<CachedVideoAd>? = null

    /**
     * In the shown code it is only called with STATE_ENDED, when the view is torn down for the
     * handoff.
     */
    interface StateListener {
        fun onStateChanged(state: Int)
    }

    /**
     * Stages advance in order start, first quartile, midpoint, third quartile, complete;
     * trackQuartiles sets each one only after all earlier ones are set, and resetTracking clears
     * them for every new play.
     */
    private var started = false
    private var firstQuartileReached = false
    private var midpointReached = false
    private var thirdQuartileReached = false
    private var completeReached = false

    /**
     * resetTracking clears this and adds one entry for the current item, and trackQuartiles reads
     * the last entry as the record saved on completion.
     */
    private val trackingEvents: ArrayList<JioAdVideoManager.MediaInfo> = ArrayList()

    /**
     * Positions in milliseconds, because resetTracking derives them from contentDuration, which
     * ExoPlayer reports in milliseconds.
     */
    private var firstQuartileTime = 0.0
    private var midpointTime = 0.0
    private var thirdQuartileTime = 0.0
    private var completeTime = 0.0

    /**
     * The active quartile poller; resetTracking removes the pending runnable before replacing
     * both, so only one poller is queued at a time.
     */
    private var progressRunnable: Runnable? = null
    private var progressHandler: Handler? = null

    /**
     * Kept as one instance so that removeCallbacks in scheduleUpdate can cancel an earlier post
     * before queuing the next.
     */
    val updateRunnable = Runnable { scheduleUpdate() }

    fun getCurrentPositionSeconds(): Long {
        // Truncates to whole seconds, e.g. 2999 ms gives 2.
        return if (player != null) TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition) else 0
    }

    fun getCurrentWindowIndex(): Int {
        return player!!.currentWindowIndex
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    fun getCurrentMediaUrl(): String? {
        // Returns the current item's metaId, or an empty string when no list has been set.
        return if (mediaList != null) mediaList!![player!!.currentWindowIndex].metaId else ""
    }

    /**
     * True if a brand URL is present, which is accepted without a resolver check, or if a CTA or
     * click-through URL is present and Utility.isIntentActivityPresent finds an activity for it;
     * null URLs are first turned into empty strings.
     */
    fun canOpenAdLink(): Boolean {
        val list = mediaList
        if (list != null) {
            val adData: CachedVideoAd = list.get(player!!.currentWindowIndex)
            var brandURL = adData.videoAd!!.brandUrl
            brandURL = if (adData.videoAd!!.brandUrl != null) adData.videoAd!!.brandUrl else ""
            var videoURL = adData.videoAd!!.clickThroughUrl
            videoURL = if (adData.videoAd!!.clickThroughUrl != null) adData.videoAd!!.clickThroughUrl else ""
            var ctaUrl = adData.videoAd!!.ctaUrl
            ctaUrl = if (adData.videoAd!!.ctaUrl != null) adData.videoAd!!.ctaUrl else ""
            return (!TextUtils.isEmpty(brandURL)
                    || (!TextUtils.isEmpty(ctaUrl)
                    && Utility.isIntentActivityPresent(context, ctaUrl))
                    || (!TextUtils.isEmpty(videoURL) && Utility.isIntentActivityPresent(
                context,
                videoURL
            )))
        }
        AdsLogger.logInfo("Offline: Medialist is empty")
        return false
    }

    /**
     * Reads the position and window index after stop but before release, so the next
     * initializePlayer has them; it does nothing when no player exists.
     */
    fun releasePlayer() {
        player?.let {
            it.playWhenReady = false
            it.stop()
            savedPosition = it.currentPosition
            savedWindowIndex = it.currentWindowIndex
            it.release()
            player = null
        }
    }

    /**
     * Runs on STATE_READY before a play has started and on every position discontinuity, including each move to the next
     * item of the looping playlist. It clears all flags so that each play of an item is tracked
     * from the start, then starts a new poller.
     */
    private fun resetTracking() {
        started = false
        firstQuartileReached = false
        midpointReached = false
        thirdQuartileReached = false
        completeReached = false

        firstQuartileTime = 0.0
        midpointTime = 0.0
        thirdQuartileTime = 0.0
        completeTime = 0.0

        if (player != null) {
            // Milliseconds; the log below records it together with the window index it belongs to.
            val duration = player!!.contentDuration.toDouble()
            AdsLogger
                .logInfo("JIO-Quartile: player duration= $duration and currentWindowIndex ${player?.currentWindowIndex}")

            // The local copy shadows the field; with no list or an empty list, no poller is
            // started for this play.
            val mediaList = mediaList ?: return
            if (mediaList.isEmpty()) return

            val adData: CachedVideoAd = mediaList[player!!.currentWindowIndex]
            if (adData.mediaObject == null || adData.mediaObject == "") {
                AdsLogger.logInfo("Offline: MediaObject is null")
            } else {
                AdsLogger.logInfo("Offline: MediaObject : " + adData.mediaObject)
            }
            OfflineVideoStore.parseAdsModel(adData.mediaObject)

            AdsLogger.logInfo("Offline: Tracking Events are null")

            ccbValue = Utility.getCcbValue(context, adData.adSpotId)

            trackingEvents.clear()
            // ccbValue!! requires Utility.getCcbValue to return non-null; otherwise this throws
            // before the poller is created.
            trackingEvents.add(JioAdVideoManager.MediaInfo(adData.filePath, ccbValue!!))

            // Example: a 20000 ms item gives 5000, 10000, 15000 and 19000. Complete is set one
            // second before the end, matching the one-second poll, so a check can still pass it
            // before the move to the next item resets tracking.
            firstQuartileTime = duration * 0.25
            midpointTime = duration * 0.5
            thirdQuartileTime = duration * 0.75
            completeTime = duration * 1.0 - 1000

            // The new Handler binds to the calling thread's looper, and a delay of 0 runs the
            // first check on that looper's next pass.
            progressRunnable?.let { progressHandler?.removeCallbacks(it) }
            progressHandler = Handler()
            progressRunnable = Runnable { trackQuartiles(this, adData) }
            progressHandler!!.postDelayed(progressRunnable!!, 0)
        }
    }

    /**
     * Re-posts itself once per second while the player is neither idle nor ended, aligned to whole
     * seconds of position; a null player counts as IDLE, which ends the loop.
     */
    private fun scheduleUpdate() {
        if (player == null) AdsLogger
            .logInfo("Offline: Player is null inside update timer")
        val player = player
        val position: Long = if (player == null) 0 else player.currentPosition
        // Drops any pending post first, so calls from STATE_READY and from the runnable itself
        // leave only one update queued.
        handler?.removeCallbacks(updateRunnable)

        val playbackState: Int? =
            if (player == null) {
                AdsLogger
                    .logInfo("Offline: Player is null hence returning state IDLE")
                Player.STATE_IDLE
            } else {
                AdsLogger.logInfo(
                    "Offline: Setting player playbackstate " + player.playbackState
                )
                this.player?.playbackState
            }

        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            var delayMs: Long
            // Example: position 12350 ms gives 650 ms to the next whole second; position 12900 ms
            // gives 100 ms, which is under 200, so it becomes 1100 ms and skips the next boundary.
            if (this.player!!.playWhenReady && playbackState == Player.STATE_READY) {
                delayMs = 1000 - position % 1000
                if (delayMs < 200) {
                    delayMs += 1000
                }
            } else {
                delayMs = 1000
            }
            handler?.postDelayed(updateRunnable, delayMs)
        }
    }

    /**
     * Reads ads[0].media.duration from the item's mediaObject JSON. A missing array gives a null
     * dereference and a missing or non-numeric duration makes toInt throw; both are caught, logged
     * and give 0, as do a null list or a null mediaObject.
     */
    fun getAdDuration(): Int {
        return mediaList?.let {
            val data = mediaList!!.get(player!!.currentWindowIndex)
            data.mediaObject?.let {
                try {
                    val adObject =
                        JSONObject(data.mediaObject).optJSONArray("ads").optJSONObject(0)
                    adObject.optJSONObject("media").optString("duration").toInt()
                } catch (e: Exception) {
                    AdsLogger.logWarning(Utility.printStacktrace(e))
                    0
                }
            } ?: 0
        } ?: 0
    }

    /**
     * Reads ads[0].meta.title; optString gives an empty string for a missing key, and a missing
     * ads or meta object is caught and also gives an empty string.
     */
    fun getAdTitle(): String {
        return mediaList?.let {
            val data = mediaList!!.get(player!!.currentWindowIndex)
            data.mediaObject?.let {
                try {
                    val adObject =
                        JSONObject(data.mediaObject).optJSONArray("ads").optJSONObject(0)
                    adObject.optJSONObject("meta").optString("title") ?: ""
                } catch (e: Exception) {
                    AdsLogger.logWarning(Utility.printStacktrace(e))
                    ""
                }
            } ?: ""
        } ?: ""
    }

    /**
     * Falls back to "Visit Advertiser" when the list, the item's videoAd or its ctaText is null.
     */
    fun getCtaText(): String? {
        return mediaList?.let {
            val data = mediaList!!.get(player!!.currentWindowIndex)
            data.videoAd?.let {
                data.videoAd!!.ctaText ?: "Visit Advertiser"
            }
        } ?: "Visit Advertiser"
    }

    /**
     * The view is inflated before the listener is stored; mediaList and the player stay null until
     * initializePlayer runs.
     */
    init {
        initView(context, frameLayout, customContainer)
        this.listener = state
    }

    /**
     * Items are added in list order, so window index i plays list[i]; a null list yields an empty
     * playlist. The LoopingMediaSource wrapper repeats the playlist, so the move from the last
     * item back to the first also reaches onPositionDiscontinuity.
     */
    private fun buildMediaSource(list: ArrayList<CachedVideoAd>?): MediaSource {
        val playlistMediaSource = ConcatenatingMediaSource(*arrayOf<MediaSource>())
        if (list != null) {
            // Builds a DefaultDataSourceFactory with the package name as the user-agent string; it
            // is shared by every item's ProgressiveMediaSource, and each filePath is parsed into a
            // Uri.
            val dataSourceFactory = DefaultDataSourceFactory(context!!, context!!.packageName)
            for (mediaInfo in list) {

                AdsLogger.logInfo("Adding URL " + mediaInfo.filePath + " to Player")
                val mediaItem = MediaItem.fromUri(Uri.parse(mediaInfo.filePath))

                val mediaSource: MediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem)

                playlistMediaSource.addMediaSource(mediaSource)
            }
        } else {
            AdsLogger.logInfo("Media Player is null inside getPreparedMediaSource")
        }
        return LoopingMediaSource(playlistMediaSource)
    }

    fun initializePlayer(mediaItems: ArrayList<CachedVideoAd>?, param: AdViewCallback) {
        AdsLogger.logInfo("Offline: Inside Intialize player")
        // Returns before touching any state when there is nothing to play or no context.
        if (mediaItems == null || mediaItems.isEmpty() || context == null) return
        mediaList = mediaItems
        AdsLogger.logInfo("inside initializePlayer, list size " + mediaItems.size)
        player = SimpleExoPlayer.Builder(context!!).build()

        playerView?.player = player
        playerView?.hideController()

        player?.seekTo(savedWindowIndex, savedPosition)
        AdsLogger
            .logInfo("Offline: Before preparing player, list size " + mediaItems.size)
        player?.prepare(buildMediaSource(mediaList), true, false)
        AdsLogger
            .logInfo("Offline: MediaFiles Loaded in Exoplayer: " + player?.mediaItemCount)
        handler = Handler()

        // Every handoff branch below depends on one check: if the JioAdView reports PREPARED or
        // RECEIVED, the offline player is stopped and param.onAdViewReady is called. Otherwise
        // cacheAd is requested with the looping ad-pod variant, unless a request is already
        // REQUESTED or RECEIVED.
        player?.addListener(object : Player.Listener {

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

            override fun onTracksChanged(tracks: Tracks) {
                AdsLogger
                    .logInfo("Offline onTracksChanged() called, Online Ad State = " + adView.adState)
                if (adView.adState == JioAdView.AdState.PREPARED || adView.adState == JioAdView.AdState.RECEIVED) {
                    AdsLogger
                        .logInfo("Offline: online video is prepared, so loading online video")
                    player?.stop()
                    player?.release()
                    param.onAdViewReady(adView)
                } else {
                    // Reports the mediaObject of the first item in the list, not the item that is
                    // currently playing.
                    param.onMediaObjectReady(mediaItems[0].mediaObject)
                    if (adView.adState != JioAdView.AdState.REQUESTED && adView.adState != JioAdView.AdState.RECEIVED) {
                        AdsLogger.logInfo("Offline: trying to cache online video")
                        adView.adpodVariant =
                            Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                        adView.cacheAd()
                    }
                }
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                AdsLogger.logWarning(
                    ("Offline: onPlayerStateChanged() called , PlayWhenReady: " + playWhenReady + " : PlaybackState: "
                            + playbackState)
                )
                when (playbackState) {
                    // Tracking starts here only for a play that has not started; later items are
                    // handled by onPositionDiscontinuity, which resets tracking itself.
                    Player.STATE_READY -> {
                        AdsLogger
                            .logInfo("Offline: STATE_READY: onPlayerStateChanged()")
                        errorCount = 0
                        scheduleUpdate()
                        if (!started) resetTracking()
                    }

                    Player.STATE_ENDED -> {
                        AdsLogger
                            .logInfo("Offline: STATE_ENDED, Online Ad State = " + adView.adState)
                        // On handoff, the inflated view is removed from the container and the
                        // listener is told STATE_ENDED. The cache request in the other branch also
                        // needs a network connection.
                        if (adView.adState == JioAdView.AdState.PREPARED || adView.adState == JioAdView.AdState.RECEIVED) {
                            releasePlayer()
                            container?.removeView(inflatedView)
                            listener.onStateChanged(playbackState)
                        } else {
                            if (Utility.isInternetAvailable(context!!) && adView.adState != JioAdView.AdState.REQUESTED && adView.adState != JioAdView.AdState.RECEIVED
                            ) {
                                AdsLogger.logInfo("Offline: trying to cache online video")
                                adView.adpodVariant =
                                    Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                                adView.cacheAd()
                            }
                        }
                    }

                    Player.EVENT_TRACKS_CHANGED -> {
                        AdsLogger.logInfo("Offline: EVENT_TRACKS_CHANGED, Online Ad State = " + adView.adState)
                        if (adView.adState == JioAdView.AdState.PREPARED || adView.adState == JioAdView.AdState.RECEIVED) {
                            AdsLogger.logInfo("Offline: online video is prepared, so loading online video")
                            releasePlayer()
                            param.onAdViewReady(adView)
                        } else {
                            if (Utility.isInternetAvailable(context!!) && adView.adState != JioAdView.AdState.REQUESTED && adView.adState != JioAdView.AdState.RECEIVED
                            ) {
                                AdsLogger.logInfo("Offline: trying to cache online video")
                                adView.adpodVariant =
                                    Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
                                adView.cacheAd()
                            }
                        }
                    }
                }
            }

            // Fires on automatic moves to the next item, including the loop back to the first, and
            // on seeks. Each one either hands off or restarts tracking for the item now playing.
            override fun onPositionDiscontinuity(reason: Int) {
                AdsLogger
                    .logInfo("Offline: onPositionDiscontinuity(), Online Ad State = " + adView.adState)
                if (adView.adState == JioAdView.AdState.PREPARED || adView.adState == JioAdView.AdState.RECEIVED) {
                    AdsLogger
                        .logInfo("Offline: online video is prepared, so loading online video")
                    releasePlayer()
                    param.onAdViewReady(adView)
                } else {
                    resetTracking()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // A failing item is skipped; after every item has failed in a row, playback stays stopped.
                if (player != null && errorCount++ < (mediaList?.size ?: 0)) {
                    player!!.seekToNextMediaItem()
                    player!!.retry()
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {}
        })
        player?.playWhenReady = playWhenReady
    }

    /**
     * The layout is inflated with no parent, and removeAllViews leaves it as the container's only
     * child. The PlayerView is found by the default native-ad player tag.
     */
    private fun initView(context: Context, frameLayout: FrameLayout, customLayout: Int) {
        AdsLogger.logInfo("Offline: Inside INIT")
        this.context = context
        container = frameLayout
        val inflater = LayoutInflater.from(context)

        //Obtain reference to controller view
        inflatedView =
            inflater.inflate(customLayout, null)
        container?.removeAllViews()
        container?.addView(inflatedView)
        playerView = inflatedView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getPlayerViewTag())
        // parseAdData dereferences mediaList and player with !!, so a click only works between
        // initializePlayer and releasePlayer.
        playerView?.setOnClickListener { parseAdData(this) }

        // reset tracking
        started = false
        firstQuartileReached = false
        midpointReached = false
        thirdQuartileReached = false
        completeReached = false

        firstQuartileTime = 0.0
        midpointTime = 0.0
        thirdQuartileTime = 0.0
        completeTime = 0.0
    }

    companion object {
        /**
         * Passes the current item's mediaObject as a string; a null mediaObject becomes the text
         * "null" through Kotlin's nullable toString.
         */
        private fun parseAdData(adIns: OfflineVideoPlayer) {
            val playerInfo = adIns.mediaList!![adIns.player!!.currentWindowIndex]
            if (playerInfo.mediaObject == null) {
                AdsLogger.logInfo("Offline: lAdData is null")
            } else {
                AdsLogger.logInfo("Offline: lAdData is not null")
            }
            OfflineVideoStore.parseAdsNoop(adIns.context, playerInfo.mediaObject.toString())
        }

        /**
         * One polling pass compares the position in milliseconds against the thresholds set by
         * resetTracking. Example: for a 20000 ms item, start fires on the first pass with a
         * position above 0, and the first quartile fires on the first pass at or after 5000.
         */
        fun trackQuartiles(adIns: OfflineVideoPlayer, currentAdObject: CachedVideoAd) {
            try {
                val currentTime = adIns.player!!.currentPosition.toDouble()
                // With an empty list this throws an index exception, which the catch below
                // absorbs, and no new poll is posted.
                val info = adIns.trackingEvents[adIns.trackingEvents.size - 1]
                // Check for start
                if (currentTime > 0 && !adIns.started) {
                    AdsLogger.logInfo("START-${adIns.getCurrentPositionSeconds()} and Index- ${adIns.getCurrentWindowIndex()}")
                    adIns.started = true
                    // Impressions fire once per play, because started stays true until
                    // resetTracking clears it.
                    OfflineVideoStore.fireImpressions(adIns.context, currentAdObject.mediaObject, adIns.ccbValue)
                    AdsLogger.logInfo("Offline: Firing Impression URLs Completed")
                    AdsLogger.logInfo("Offline: Start Tracking is Null")
                }

                // Check for first quartile
                if (adIns.started && !adIns.firstQuartileReached) {
                    if (currentTime >= adIns.firstQuartileTime) {
                        AdsLogger
                            .logInfo("FIRST-" + adIns.getCurrentPositionSeconds() + " and Index- ${adIns.getCurrentWindowIndex()}")
                        adIns.firstQuartileReached = true
                        AdsLogger.logInfo("Offline: firstQuartile Tracking is Null")
                    }
                }

                // Check for midpoint
                if (adIns.firstQuartileReached && !adIns.midpointReached) {
                    if (currentTime >= adIns.midpointTime) {
                        AdsLogger
                            .logInfo("Midpoint-" + adIns.getCurrentPositionSeconds() + " and Index- ${adIns.getCurrentWindowIndex()}")
                        adIns.midpointReached = true
                        AdsLogger.logInfo("Offline: Midpoint Tracking is Null")
                    }
                }

                // Check for third quartile
                if (adIns.firstQuartileReached && adIns.midpointReached && !adIns.thirdQuartileReached) {
                    if (currentTime >= adIns.thirdQuartileTime) {
                        AdsLogger
                            .logInfo("THIRD-" + adIns.getCurrentPositionSeconds() + " and Index- ${adIns.getCurrentWindowIndex()}")
                        adIns.thirdQuartileReached = true
                        AdsLogger.logInfo("Offline: ThirdQuartile Tracking is Null")
                    }
                }

                // Check for complete
                if (adIns.firstQuartileReached && adIns.midpointReached && adIns.thirdQuartileReached && !adIns.completeReached) {
                    if (currentTime >= adIns.completeTime) {
                        AdsLogger
                            .logInfo("Complete-" + adIns.getCurrentPositionSeconds() + " and Index-" + adIns.getCurrentWindowIndex())
                        adIns.completeReached = true
                        AdsLogger.logInfo("Offline: Complete Tracking is Null")
                        // Only without a connection, this item's record is appended to the JSON
                        // list stored under "trackerStats". The stored value is read, parsed when
                        // not empty, extended and written back, so records build up across plays.
                        if (!Utility.isInternetAvailable(adIns.context!!)) {
                            val gson = Gson()
                            var list : ArrayList<JioAdVideoManager.MediaInfo> = ArrayList<JioAdVideoManager.MediaInfo>()
                            val listStr: String = OfflineVideoStore.getCacheValue(adIns.context!!, "trackerStats")
                            // If previously we had a value stored
                            if (listStr.isNotEmpty()) {
                                val type: Type = object : TypeToken<ArrayList<JioAdVideoManager.MediaInfo>>() {}.type
                                list = gson.fromJson(listStr, type)
                            }
                            list.add(info)

                            val newTrackerStats: String = gson.toJson(list)
                            OfflineVideoStore.saveTrackerStats(adIns.context!!, newTrackerStats)
                        }
                    }
                }

                // Keep polling until every quartile has been tracked
                if (!adIns.firstQuartileReached || !adIns.midpointReached || !adIns.thirdQuartileReached || !adIns.completeReached) {
                    // Re-posts the same progressRunnable instance, so resetTracking's
                    // removeCallbacks can cancel it; once complete is set, polling stops until the
                    // next reset.
                    adIns.progressHandler!!.postDelayed(adIns.progressRunnable!!, 1000)
                }
            } catch (e: Exception) {
                Utility.printStacktrace(e)
            }
        }
    }
}
