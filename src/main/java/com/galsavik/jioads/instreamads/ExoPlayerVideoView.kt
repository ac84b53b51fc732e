/*
 * A SurfaceView that plays one or more ad video URLs in sequence through an ExoPlayer and reports
 * playback progress to a VideoEventListener. The constructor builds the player. setVideoURI or
 * setVideoURIs fill mediaUrls and call prepareMedia, which rebuilds playlistSource from that list.
 * start then attaches this surface, begins playback and starts a one-second progress loop on
 * progressHandler. playerState is tracked alongside ExoPlayer's own state and gates seeks,
 * position, duration and isPlaying through isPlayerReady, while updateVideoUrls and updatePlaylist
 * keep mediaUrls index-aligned with playlistSource. releasePlayer drops the player, listener,
 * handler and runnable, so later player calls find a null exoPlayer and do nothing.
 */
package com.galsavik.jioads.instreamads

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorFlags
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

/**
 * custom videoview implementation for playing vast video ad
 */
class ExoPlayerVideoView(
    mContext: Context?,
    mJioAdView: JioAdView?
) : SurfaceView(mContext!!), InstreamAdView {

    /**
     * View-level state codes held in playerState and returned by getPlayerState; they are separate
     * from ExoPlayer's Player.STATE_* values.
     */
    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 3
        const val STATE_PAUSE = 4
        const val STATE_SUSPEND = 8
    }

    /**
     * These reporting values are only assigned together by logVastError.
     */
    private var vastErrorUrl: String? = null
    private var adspotId: String? = null
    private var advertisingId: String? = null
    private var subscriberId: String? = null
    private var metaData: MutableMap<String, String?>? = null
    private var usingVolley: Boolean? = false
    private var packageName: String? = null
    private var cid: String? = null

    /*holds the instance of video event listener*/
    private var vastViewListener: VideoEventListener? = null

    /* * The Exo player holds the Video Player */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Used by onMeasure for aspect-ratio fitting; initPlayer fills them from the screen metrics,
     * with videoHeight taking the display width and videoWidth the display height.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    private var mediaIndex = 0
    /**
     * Read by onMeasure, where it matters only in portrait outside picture-in-picture.
     */
    private var fullScreen = false
    private var progressHandler: Handler? = null
    /**
     * URLs in playlist order; after prepareMedia, entry i corresponds to playlistSource item i,
     * and the update methods keep that pairing.
     */
    private var mediaUrls: ArrayList<String>? = null
    private var playerView: PlayerView? = null
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Last seek target in milliseconds, truncated to Int; seekTo2 skips a seek equal to it, and
     * setVideoURIs resets it to 0.
     */
    private var mSeekWhenPrepared: Int = 0

    /**
     * Starts IDLE, becomes PREPARING in prepareMedia, PLAYING in start, PAUSE in pause and IDLE
     * again in releasePlayer.
     */
    private var playerState = STATE_IDLE

    /**
     * Update the progress of video. This will be posted back to the
     * parent via the [VideoEventListener]
     */
    private var progressRunnable: Runnable? = Runnable { scheduleProgressUpdate() }
    /**
     * Cleared by mute; createMediaSource2 dereferences it with !!, and onMeasure treats null as
     * not portrait.
     */
    private var context = mContext
    private var jioAdView: JioAdView? = mJioAdView
    /**
     * -1 means the duration is not yet known; prepareMedia resets it so getDuration re-reads it
     * for new media.
     */
    private var cachedDuration: Long = 0

    /**
     * Initialize Exoplayer
     */
    init {

        AdsLogger.exoPlayer("ExoPlayerVersion: 2.18.1")
        // The player is built at construction, so exoPlayer exists before any setVideoURI call
        // prepares media.
        initPlayer(context!!)
    }

    /**
     * to setup playlist for exoplayer
     */
    private var playlistSource: ConcatenatingMediaSource? = null
    /**
     * Replaces any previous playlist with a new ConcatenatingMediaSource built from mediaUrls; if
     * context or mediaUrls is null the playlist stays empty.
     */
    fun setupPlaylist() {
        playlistSource = ConcatenatingMediaSource(
        )

        context?.let { context ->
            mediaUrls?.forEach { url ->
                playlistSource!!.addMediaSource(createMediaSource2(url))
            }
        }
    }

    /**
     * checks if exo player is in the ready state to exectute any task on the player
     */
    fun isPlayerReady(): Boolean {
        // True only with a player present and playerState in PLAYING, PAUSE or SUSPEND; right
        // after prepareMedia the state is PREPARING, so this stays false until start or pause sets
        // another state.
        return exoPlayer?.let {
            !(playerState == STATE_ERROR || playerState == STATE_IDLE || playerState == STATE_PREPARING)
        } ?: false

    }

    /**
     * method to prepare media to be played on exo player
     */
    fun prepareMedia() {
        try {
            AdsLogger.exoPlayer("prepareMedia")
            exoPlayer?.let {
                // playWhenReady is cleared so preparing does not autoplay; start is what sets it
                // back to true.
                cachedDuration = -1L
                it.playWhenReady = false
                setupPlaylist()
                // resetPosition true starts from the beginning of the new playlist; any exception
                // here leaves playerState as STATE_ERROR.
                it.prepare(playlistSource as MediaSource, true, false)
                playerState = STATE_PREPARING
            }
        } catch (exception: Exception) {
            AdsLogger.exoPlayer("prepareMedia Exception")
            playerState = STATE_ERROR
        }
    }

    /**
     * release thw exo player when not required
     */
    fun releasePlayer() {
        // Does nothing when the player is already gone, so repeated calls are harmless. The
        // listener and progressRunnable are nulled so scheduleProgressUpdate stops posting and
        // reporting.
        exoPlayer?.let {
            it.setVideoTextureView(null)
            vastViewListener = null
            exoPlayer?.stop()
            exoPlayer?.release()
            playlistSource?.clear()
            playlistSource = null
            exoPlayer = null
            playerState = STATE_IDLE
            progressRunnable = null
            progressHandler = null
            playerView = null
        }
    }

    /**
     * Update the overall progress and the progress of the current chunk of video.
     * Will schedule in 1 second if it's still playing.
     */
    fun scheduleProgressUpdate() {
        // Reports (duration, position) in milliseconds and reposts itself every 1000 ms while
        // ExoPlayer is neither IDLE nor ENDED; for example, 3 s into a 15 s clip the listener gets
        // (15000, 3000).
        progressRunnable?.let { progress ->
            vastViewListener?.let { listener ->
                val totalDuration = exoPlayer?.duration ?: 0L
                val currentPosition = exoPlayer?.currentPosition ?: 0L

                listener.onVideoProgress(totalDuration, currentPosition)
                // Removing the pending post before reposting keeps at most one progress callback
                // queued, even when start calls this while a loop is already running.
                progressHandler?.removeCallbacks(progress)
                val playbackState = exoPlayer?.playbackState ?: Player.STATE_IDLE
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                    progressHandler?.postDelayed(progress, 1000)
                }
            } ?: run {
                // Without a listener the loop ends here instead of reposting.
                progressHandler?.removeCallbacks(progress)
            }
        }
    }

    /**
     * clears the references held by this view
     */
    override fun mute() {
        // Drops the context, ad view, URL list and metadata but keeps the player; release is what
        // frees the player.
        displayMetrics = null
        mediaUrls = null
        metaData = null
        context = null
        jioAdView = null
    }


    /**
     * enables looping for custom native, content stream and dynamic display ads
     */
    override fun hide() {
        // REPEAT_MODE_ONE loops the current item only; other ad types keep the player's repeat
        // mode unchanged.
        if (vastViewListener?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
            vastViewListener?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
            vastViewListener?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            AdsLogger.exoPlayer("setLooping of ExoPlayer is called")
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    /**
     * pauses the video if it is playing
     */
    override fun pause() {
        exoPlayer?.let {
            // Checking playWhenReady as well catches a pause while buffering, when playback is
            // requested but isPlaying is still false.
            if (it.isPlaying || it.playWhenReady) {
                AdsLogger.exoPlayer("exoplayer pause ")
                it.playWhenReady = false
                playerState = STATE_PAUSE
            }
        }
    }

    /**
     * not handled by this player
     */
    override fun skip() {
    }

    /**
     * creates an HLS or progressive media source depending on the extension of the url
     */
    fun createMediaSource2(url: String): MediaSource {
        // Chooses HLS only when the last path segment, with the query removed, ends in the exact
        // lowercase extension m3u8. Example: "a/b/clip.m3u8?x=1" becomes "clip.m3u8", then "m3u8",
        // then HLS; "clip" with no dot, or an empty URL, is treated as progressive.
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        val mediaSource: MediaSource

        val m3u8ExtensionList = ArrayList(listOf("m3u8"))
        var isHlsSegment = false
        if (!TextUtils.isEmpty(url)) {
            // extension is taken from the last path segment, without the query
            val queryParts = url.split(Regex("\\?")).toTypedArray()
            val pathParts = queryParts[0].split(Regex("/")).toTypedArray()
            val extensionParts = pathParts[pathParts.size - 1].split(Regex("\\.")).toTypedArray()
            if (extensionParts.size > 1) {
                isHlsSegment = m3u8ExtensionList.contains(extensionParts[extensionParts.size - 1])
            }
        }
        mediaSource = if (isHlsSegment) {
            val dataSourceFactory: DataSource.Factory =
                DefaultDataSource.Factory(context!!)
            HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
        } else {
            val dataSourceFactory: DataSource.Factory =
                DefaultDataSource.Factory(context!!)
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

        }

        return mediaSource
    }

    /**
     * method to initialize player and set properties
     */
    fun initPlayer(context: Context) {
        // initialize Exoplayer
        displayMetrics = Resources.getSystem().displayMetrics
        // The sizes come from the whole screen via Resources.getSystem, not from the video itself.
        displayMetrics?.let {
            videoHeight = it.widthPixels
            videoWidth = it.heightPixels
        }
        playerView = PlayerView(context)
        playerView?.apply {
            playerState = STATE_IDLE
            this@ExoPlayerVideoView.context = context
            background = ColorDrawable(Color.BLACK)
            // resize mode fill
            resizeMode = 3
            // With decoder fallback enabled, ExoPlayer tries another decoder when the preferred
            // one fails to initialise.
            exoPlayer = SimpleExoPlayer.Builder(
                context,
                DefaultRenderersFactory(context).setEnableDecoderFallback(true)
            ).build()
            playerView?.apply {
                player = exoPlayer
                useController = false
            }
        }
        // Handler() binds to the looper of the constructing thread, so the view must be created on
        // a looper thread; progress callbacks run there.
        progressHandler = Handler()
        val playerEventListener = ExoPlayerListener(this)
        exoPlayer?.addListener(playerEventListener)
    }

    /**
     * the video width
     */
    fun getVideoWidth(): Int {
        return videoWidth
    }

    /**
     * the video height
     */
    fun getVideoHeight(): Int {
        return videoHeight
    }

    /**
     * returns the volume of the player, 0 when there is no player
     */
    override fun getVolume(): Int? {
        // ExoPlayer volume is a Float from 0 to 1, so toInt gives 0 for anything below full volume
        // (0.5 becomes 0) and 1 only at 1.0.
        return exoPlayer?.let {
            it.volume.toInt()
        } ?: kotlin.run {
            0
        }
    }

    /**
     * sets the listener for the video events
     */
    override fun setJioVastViewListener(jioVastViewListener: VideoEventListener?) {
        vastViewListener = jioVastViewListener
    }

    /**
     * sets the volume of the player
     */
    override fun setVolume(level: Float) {
        // level is passed straight to ExoPlayer; this is a no-op once the player has been
        // released.
        exoPlayer?.let {
            it.volume = level
        }
    }

    /**
     * starts the video
     */
    override fun start() {
        val logger = AdsLogger
        logger.exoPlayer("exoplayer start ")
        // The player is reattached to the PlayerView and this SurfaceView is set as the video
        // output before playback is requested, so frames render here.
        playerView?.player = exoPlayer
        invalidate()
        requestLayout()
        exoPlayer?.setVideoSurfaceView(this)
        exoPlayer?.playWhenReady = true
        // Set immediately, even while still buffering, which makes isPlayerReady true from this
        // point on.
        playerState = STATE_PLAYING

        logger.exoPlayer("mVideoHeight: $videoHeight")
        logger.exoPlayer("mVideoWidth: " + videoWidth)
        scheduleProgressUpdate()
    }

    /**
     * releases the player and marks the video as suspended
     */
    override fun show2() {
        // releasePlayer sets IDLE, which is then overwritten with SUSPEND; with exoPlayer null
        // afterwards, isPlayerReady still returns false.
        if (isPlayerReady()) {
            releasePlayer()
            playerState = STATE_SUSPEND
            AdsLogger.exoPlayer("Unable to suspend video. Release Exo Player.")
        }
    }

    /**
     * releases the exoplayer to be used later
     */
    override fun release() {
        // Any exception during stop or release is logged and swallowed; releasePlayer also stops
        // the player on its own.
        try {
            exoPlayer?.let {
                if (it.isPlaying) {
                    exoPlayer?.stop()
                }
                releasePlayer()
            }
        } catch (e: Exception) {
            AdsLogger.exoPlayer("Error while releasing exo player")
        }

    }

    /**
     * Always 1; setObjectNo ignores its argument.
     */
    override fun getObjectNo(): Int {
        return 1
    }

    /**
     * updates the position of the video
     */
    override fun seekTo2(seekTo: Long) {
        // The target is stored even when the seek is skipped; calling seekTo2(5000) twice while
        // ready seeks only once.
        if (isPlayerReady() && mSeekWhenPrepared != seekTo.toInt()) {
            exoPlayer?.seekTo(seekTo)
        }
        mSeekWhenPrepared = seekTo.toInt()
    }

    override fun setObjectNo(i: Int) {
    }


    /**
     * appends new urls to the playlist, or updates it for programmatic ads
     */
    override fun updateVideoUrls(
        videoUrlList: ArrayList<String>?,
        isUpdateFromPgm: Boolean
    ) {
        AdsLogger.exoPlayer(
            "Inside update media. existing list size: ${mediaUrls?.size} updated list size: ${videoUrlList?.size}"
        )
        try {
            // Append mode runs only when not programmatic and the list sizes differ. Only indexes
            // beyond the current list are added, so [a,b] updated to [a,b,c,d] appends c and d,
            // while a shorter list adds nothing and removes nothing.
            if (videoUrlList != null && exoPlayer != null) {
                if (!(mediaUrls != null && mediaUrls?.size == videoUrlList.size) && !isUpdateFromPgm) {
                    videoUrlList.forEachIndexed { index, url ->
                        mediaUrls?.let { murl ->
                            if (index >= murl.size) {
                                // playlistSource must already exist from prepareMedia; otherwise
                                // the !! throws and the exception is swallowed below.
                                playlistSource!!.addMediaSource(createMediaSource2(url))
                                mediaUrls?.add(url)
                            }
                        } ?: run {
                            // On a null list, the first URL creates it, and later iterations take
                            // the branch above with index equal to the growing size, so every URL
                            // is appended.
                            mediaUrls = arrayListOf()
                            playlistSource!!.addMediaSource(createMediaSource2(url))
                            mediaUrls?.add(url)
                        }
                    }
                }
            }
            // The programmatic path runs even with no player; updatePlaylist does its own null
            // checks.
            if (isUpdateFromPgm) {
                updatePlaylist(videoUrlList)
            }
        } catch (exp: Exception) {
            // ignored
        }

    }

    /**
     * Returns 0 while not ready; otherwise the position in milliseconds, truncated to Int.
     */
    override fun getCurrentPosition(): Int {
        var getCurrentPosition: Int = 0
        getCurrentPosition = if (isPlayerReady()) {
            exoPlayer?.currentPosition?.toInt() ?: 0
        } else {
            0
        }
        return getCurrentPosition
    }

    override fun getDuration(): Int {
        // The duration is cached only once ExoPlayer reports a positive value; a non-positive
        // value is re-read on the next call, and any non-ready state resets the cache to -1.
        val duration = if (isPlayerReady()) {
            if (cachedDuration > 0) {
                cachedDuration
            } else {
                cachedDuration = exoPlayer?.duration ?: -1
                cachedDuration
            }
        } else {
            cachedDuration = -1
            cachedDuration
        }
        return duration.toInt()
    }

    /**
     * update media at particular index of playlist
     */
    fun updatePlaylist(murl: ArrayList<String>?) {
        // Replaces a changed entry in place by removing it and inserting the new source at the
        // same index, and appends new entries. Entries past the new list's end are kept, so
        // [a,b,c] updated with [a,x] gives [a,x,c].
        if (murl != null && exoPlayer != null && mediaUrls != null) {
            AdsLogger.exoPlayer("Inside update media for Pgm Ads")
            for ((index, url) in murl.withIndex()) {
                if (index < mediaUrls!!.size) {
                    if (mediaUrls!![index] != url) {
                        playlistSource!!.removeMediaSource(index)
                        playlistSource!!.addMediaSource(
                            index, createMediaSource2(url)
                        )
                        mediaUrls!![index] = url
                    }
                } else {
                    playlistSource!!.addMediaSource(
                        index, createMediaSource2(url)
                    )
                    mediaUrls!!.add(url)
                }
            }
        } else if (mediaUrls == null && murl != null) {
            AdsLogger.exoPlayer("update murl is null")
            mediaUrls = arrayListOf()
            for (url in murl) {
                playlistSource!!.addMediaSource(
                    createMediaSource2(url)
                )
                mediaUrls?.add(url)
            }
        }

        AdsLogger.exoPlayer("final playlist after updation " + mediaUrls?.size)
    }

    /**
     * Direct access to the stored seek target that seekTo2 compares against.
     */
    fun setMSeekWhenPrepared(mSeekWhenPrepared: Int) {
        this.mSeekWhenPrepared = mSeekWhenPrepared
    }

    fun getMSeekWhenPrepared(): Int {
        return mSeekWhenPrepared
    }
    /**
     * isPlaying will be true even if the exoplayer object is not being used.
     * So we must ensure that the exoplayer object is not null everytime. Check for STATE_IDLE and STATE_ERROR will help us to distinguish.
     */
    override fun isPlaying(): Boolean {
        // ExoPlayer's isPlaying is consulted only when isPlayerReady passes, so released, idle,
        // preparing or failed players report false.
        if (isPlayerReady()) {
            exoPlayer?.let {
                return it.isPlaying
            }
        }
        return false
    }


    /**
     * trackball events are not handled
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * key events are passed on to the default handling
     */

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * sets the dimension of the video width and height just like setDimensions method of mediaplayer
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width: Int
        var height: Int
        // In picture-in-picture, and in portrait full screen below, the measured size is shrunk on
        // one axis to keep videoWidth:videoHeight. For example, 1920x1080 in a 1000x1000 space
        // gives height 1000*1080/1920 = 562.
        if (Utility.isInPIPMode(context)) {
            width = getDefaultSize(videoWidth, widthMeasureSpec)
            height = getDefaultSize(videoHeight, heightMeasureSpec)
            if (videoWidth > 0 && videoHeight > 0) {
                if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth
                } else if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight
                }
            }
            setMeasuredDimension(width, height)
        } else {
            val isPortrait =
                context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            if ((isPortrait) && fullScreen) {
                width = getDefaultSize(videoWidth, widthMeasureSpec)
                height = getDefaultSize(videoHeight, heightMeasureSpec)
                if (videoWidth > 0 && videoHeight > 0) {
                    if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth
                    } else if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight
                    }
                }
                setMeasuredDimension(width, height)
            } else {
                // Any other case passes the raw measure spec values through unchanged.
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            }
        }

    }

    /**
     * sets whether the video is shown full screen
     */
     override fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * set the player uri to be played
     */
    override fun setVideoURI(adUrl: String?) {
        // Replaces the playlist with this single URL, or an empty one for null. Unlike
        // setVideoURIs, it keeps the stored seek target.
        mediaUrls = arrayListOf()
        adUrl?.let { mediaUrls?.add(it) }
        invalidate()
        requestLayout()

        prepareMedia()
    }
    /**
     * set the player uri to be played
     */
    override fun setVideoURIs(adUrl: ArrayList<String>?) {
        // Resets the seek target so the new list starts without a carried-over seek.
        mSeekWhenPrepared = 0
        mediaUrls = arrayListOf()
        adUrl?.let { mediaUrls?.addAll(it) }
        invalidate()
        requestLayout()
        prepareMedia()
    }


    override fun getPlayerState(): Int {
        return playerState
    }

    override fun logVastError(
        vastErrorUrl: String?,
        mAdspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        metaData: MutableMap<String, String?>?,
        usingVolley: Boolean?,
        adId: String?,
        errorFlags: ErrorFlags?,
        packageName: String?,
        cid: String?
    ) {
        // The reporting values are only stored in fields here; no request is sent from this
        // method, and adId and errorFlags are not kept.
        this.vastErrorUrl = vastErrorUrl
        this.adspotId = mAdspotId
        this.advertisingId = advertisingId
        this.subscriberId = subscriberId
        this.metaData = metaData

        this.usingVolley = usingVolley
        this.packageName = packageName
        this.cid = cid
        return
    }

}
