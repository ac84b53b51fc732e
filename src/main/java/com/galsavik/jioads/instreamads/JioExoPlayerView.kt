/*
 * Plays one or more ad video URLs through an ExoPlayer instance that renders onto this
 * TextureView, as an InstreamAdView. Construction builds the player and a PlayerView with no
 * controller. setVideoURI or setVideoURIs then fill videoUrls, and prepareMedia turns that list
 * into a ConcatenatingMediaSource, choosing HLS or progressive per URL. start attaches the
 * texture, begins playback and starts a once-per-second progress loop that reports to the
 * VideoEventListener until playback ends or goes idle. The integer playerState is read by the
 * duration, position, playing and seek methods, which act only while it is past preparing and not
 * in error.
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
import android.view.TextureView

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorFlags
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

/**
 * The superclass call dereferences mContext with !!, so a null context throws before any property
 * or init block runs.
 */
class JioExoPlayerView(
    mContext: Context?,
    internal var mJioAdView: JioAdView?
) : TextureView(mContext!!), InstreamAdView {

    /**
     * Reassigned by initPlayer and set to null by mute; buildPlaylist checks it before building
     * any source.
     */
    internal var mContext: Context? = mContext
    private var playerView: PlayerView? = null
    internal var videoUrls: ArrayList<String>? = null
    /**
     * Intrinsic video size used by onMeasure for aspect fitting. initPlayer seeds it from the
     * screen with height and width crossed, so a 1080x2340 screen starts these at 2340x1080.
     */
    internal var mVideoWidth = 0
    internal var mVideoHeight = 0
    internal var mMediaIndex = 0
    private var mHandler: Handler? = null
    /**
     * Duration in milliseconds; prepareMedia sets it to -1 so getDuration reads it again from the
     * player.
     */
    var mDuration: Long = 0
    // Reports playback progress and schedules the next update
    private var messageHandler: Runnable? = Runnable { scheduleProgressUpdates() }
    private var mFullScreen = false
    /**
     * start sets 3 without waiting for preparation to finish, and that alone makes
     * isInPlaybackState true.
     */
    internal var playerState = 0 //-1 error, 0 idle, 1 preparing, 3 playing, 4 paused, 8 released
    var player: SimpleExoPlayer? = null
    /**
     * setVideoURIs resets this to 0, but setVideoURI does not.
     */
    var mSeekWhenPrepared = 0 //Record the last requested seek position
    var metaData: Map<String, String>? = null
    var contentId: String? = null
    /**
     * Always reports 1; setObjectNo below ignores its argument.
     */
    override fun getObjectNo(): Int {
        return 1
    }

    override fun setObjectNo(no: Int) {
    }

    private var displayMetrics: DisplayMetrics? = null
    private var playlistSource: ConcatenatingMediaSource? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returning false leaves trackball events unconsumed by this view.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Fits the box to the video's aspect ratio only in picture-in-picture mode or in portrait
     * fullscreen; otherwise the incoming spec values are passed to setMeasuredDimension unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Utility.isInPIPMode(mContext)) {
            var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
            var height = getDefaultSize(mVideoHeight, heightMeasureSpec)
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                // Video wider than the box shrinks the height, e.g. a 1920x1080 video in a
                // 1080x1920 box: 1920*1920 > 1080*1080, so height = 1080*1080/1920 = 607.
                if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight
                }
            }
            setMeasuredDimension(width, height)
        } else {
            // Reads false when mContext is null, so the view then takes the non-fullscreen branch.
            val isPortrait = mContext?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

            if (isPortrait && mFullScreen) {
                var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
                var height = getDefaultSize(mVideoHeight, heightMeasureSpec)
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                    if (mVideoWidth * height > width * mVideoHeight) {
                        height = width * mVideoHeight / mVideoWidth
                    } else if (mVideoWidth * height < width * mVideoHeight) {
                        width = height * mVideoWidth / mVideoHeight
                    }
                }
                setMeasuredDimension(width, height)
            } else {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Runs before the properties declared below it, such as vastViewListener and usingVolley, are
     * initialized; initPlayer writes only fields declared above this block.
     */
    init {
        AdsLogger.logger.logInfo("ExoPlayerVersion: 2.18.1")
        initPlayer(this.mContext!!)
    }

    /**
     * check the validation of player
     *
     * @return true when the player exists and is neither in error, idle nor preparing state
     */
    private val isInPlaybackState: Boolean
        /**
         * Playing (3) and paused (4) count; the released state (8) is only set after
         * releaseResources nulls player, so it reads false.
         */
        private get() = if (player != null && playerState != PLAYER_ERROR_STATE && playerState != PLAYER_STATE_IDLE && playerState != PLAYER_PREPARING_STATE) true else false

    override fun pause() {
        if (player == null) {
            return
        }
        // playerState changes only when playWhenReady was true, so a pause while already stopped
        // leaves the state as it was.
        if (player!!.playWhenReady) {
            AdsLogger.logger.logInfo("exoplayer pause ")
            player!!.playWhenReady = false
            playerState = PLAYER_PAUSE_STATE
        }
    }

    override fun getPlayerState(): Int {
        return playerState
    }

    fun getVideoHeight(): Int {
        return mVideoHeight
    }

    fun getVideoWidth(): Int {
        return mVideoWidth
    }

    /**
     * build MediaSource object
     *
     * @param url video url
     * @return MediaSource
     */
    private fun buildMediaSource(url: String): MediaSource {
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url))
        // HLS when the file extension of the url path is m3u8
        val format =
            if (!TextUtils.isEmpty(url)) {
                val hlsExtensions = ArrayList(listOf("m3u8"))
                // For a URL ending in .../clip.m3u8?t=1 the query is cut off, the last path
                // segment is clip.m3u8, and its last dot-part m3u8 selects HLS. The match is
                // case-sensitive, and a name without a dot goes to the progressive factory.
                val path = url.split("\\?".toRegex(), 0 /* limit */).toTypedArray()[0]
                val pathSegments = path.split("/".toRegex(), 0 /* limit */).toTypedArray()
                val nameParts = pathSegments[pathSegments.size - 1].split("\\.".toRegex(), 0 /* limit */).toTypedArray()
                nameParts.size > 1 && hlsExtensions.contains(nameParts[nameParts.size - 1])
            } else false
        // Both branches use a DefaultDataSourceFactory whose user agent is the app's package name.
        return if (format) {
            HlsMediaSource.Factory(
                DefaultDataSourceFactory(
                    mContext!!, mContext!!.packageName
                )
            ).createMediaSource(mediaItem)
        } else ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                mContext!!, mContext!!.packageName
            )
        ).createMediaSource(mediaItem)
    }

    /**
     * A null URL leaves an empty list, so the prepared playlist has no sources.
     */
    override fun setVideoURI(adUrl: String?) {
        videoUrls = ArrayList()

        if (adUrl != null) {
            videoUrls!!.add(adUrl)
        }
        invalidate() //redraw
        requestLayout()
        prepareMedia()
    }

    override fun setVideoURIs(adUrl: ArrayList<String>?) {
        mSeekWhenPrepared = 0
        videoUrls = ArrayList()
        if (adUrl != null) {
            videoUrls!!.addAll(adUrl)
        }
        invalidate() //redraw
        requestLayout()
        prepareMedia()
    }

    /**
     * prepare the player with a playlist of the current video urls
     */
    private fun prepareMedia() {
        // Does nothing when player is null, e.g. after releaseResources; an exception while
        // building or preparing sets the error state.
        try {
            AdsLogger.logger.logInfo("prepareMedia")

            if (player != null) {
                mDuration = -1
                // Playback waits for start; the true argument to prepare below resets the position
                // to the playlist's beginning.
                player!!.playWhenReady = false
                buildPlaylist()

                player!!.prepare(playlistSource!!, true, false)
                playerState = PLAYER_PREPARING_STATE
            }

        } catch (e: Exception) {
            AdsLogger.logger.logInfo("prepareMedia Exception")
            playerState = PLAYER_ERROR_STATE
        }
    }

    /**
     * The empty playlist is created before the null check, so prepareMedia's !! on playlistSource
     * holds even with no context or no URLs.
     */
    private fun buildPlaylist() {
        playlistSource = ConcatenatingMediaSource()
        if(mContext == null || videoUrls == null) return
        for (url in videoUrls!!) {
            playlistSource!!.addMediaSource(buildMediaSource(url))
        }
    }

    /**
     * Returns at once when player is already null, so a second call does nothing. The texture is
     * detached before stop and release. A progress callback already posted still runs once, but it
     * returns at the messageHandler check.
     */
    private fun releaseResources() {
        if (player == null) return
        player?.setVideoTextureView(null)
        vastViewListener = null
        player?.stop()
        player?.release()

        playlistSource?.clear()
        playlistSource = null

        player = null
        playerState = PLAYER_STATE_IDLE
        messageHandler = null
        mHandler = null
        playerView = null
    }

    override fun getDuration(): Int {
        // The first positive duration is cached and returned from then on; zero or negative values
        // are read from the player again on each call. The Long is narrowed to Int, which holds up
        // to about 24 days of milliseconds.
        mDuration = if (isInPlaybackState) {
            if (mDuration > 0) {
                return mDuration.toInt()
            }
            mDuration = if (player == null) -1 else player!!.duration
            mDuration
        } else {
            mDuration = -1
            mDuration
        }
        return mDuration.toInt()
    }

    override fun setVolume(level: Float) {
        player?.volume = level
    }

    override fun getVolume(): Int? {
        // toInt truncates the player's float volume, e.g. 0.5 becomes 0 and 1.0 becomes 1.
        return if (player == null) 0 else player!!.volume.toInt()
    }

    override fun isPlaying(): Boolean {
        return isInPlaybackState && player != null && player!!.isPlaying
    }

    override fun getCurrentPosition(): Int {
        if (isInPlaybackState && player != null) {
            return player!!.currentPosition.toInt()
        }
        return 0
    }

    override fun seekTo2(seekTo: Long) {
        // The position is recorded even when no seek is issued, e.g. before preparing finishes. A
        // seek is issued only while the player is in a playback state.
        if (isInPlaybackState) {
            player?.seekTo(seekTo)
        }
        mSeekWhenPrepared = seekTo.toInt()
    }

    /**
     * Only stores its arguments in fields; adId and errorFlags are not kept, and nothing is sent
     * from here.
     */
    override fun logVastError(
        vastErrorUrl: String?,
        mAdspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        metaData: Map<String, String>?,
        usingVolley: Boolean?,
        adId: String?,
        errorFlags: ErrorFlags?,
        packageName: String?,
        cid: String?
    ) {
        this.vastErrorUrl = vastErrorUrl
        this.adspotId = mAdspotId
        this.advertisingId = advertisingId
        this.subscriberId = subscriberId
        this.metaData = metaData
        this.usingVolley = usingVolley
        this.packageName = packageName
        this.contentId = cid
    }

    override fun setFullScreen(fullScreen: Boolean) {
        this.mFullScreen = fullScreen
    }

    /**
     * May be called before preparation completes: playWhenReady makes ExoPlayer start once ready,
     * while playerState becomes playing at once and the progress loop begins immediately.
     */
    override fun start() {
        AdsLogger.logger.logInfo("exoplayer start ")
        playerView?.player = player
        invalidate()
        requestLayout()
        player?.setVideoTextureView(this)
        player?.playWhenReady = true
        playerState = PLAYER_STATE_PLAYING
        AdsLogger.logger.logInfo("mVideoHeight: $mVideoHeight")
        AdsLogger.logger.logInfo("mVideoWidth: $mVideoWidth")
        scheduleProgressUpdates()

    }

    override fun resume() {
    }

    /**
     * playerState ends as idle here, whereas show2 marks it released.
     */
    override fun releasePlayer() {
        try {
            if (player != null) {
                if (player!!.isPlaying) {
                    player!!.stop()
                }
                releaseResources()
            }
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("Error while releasing exo player")
        }
    }

    // Loops the video for custom native, content stream and dynamic display ads
    override fun hide() {
        // REPEAT_MODE_ONE repeats the current playlist item, not the whole list; a null listener
        // or any other ad type leaves the repeat mode unchanged.
        if (vastViewListener?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE || vastViewListener?.getAdType
            () == JioAdView.AD_TYPE.CONTENT_STREAM || vastViewListener?.getAdType() == JioAdView.AD_TYPE
                .DYNAMIC_DISPLAY) {
            AdsLogger.logger.logInfo("setLooping of ExoPlayer is called")
            player?.repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    /**
     * Acts only in a playback state; the released state written here overwrites the idle state set
     * by releaseResources.
     */
    override fun show2() {

        if (isInPlaybackState) {
            releaseResources()
            playerState = PLAYER_STATE_RELEASE
            AdsLogger.logger.logInfo("Unable to suspend video. Release Exo Player.")
        }
    }

    /**
     * Clears stored references, including the context, and leaves the player itself running; after
     * this, buildPlaylist adds no sources.
     */
    override fun mute() {
        mJioAdView = null
        videoUrls = null
        metaData = null
        displayMetrics = null
        mContext = null
    }

    /**
     * Receives progress from scheduleProgressUpdates and decides looping in hide; releaseResources
     * sets it to null.
     */
    internal var vastViewListener: VideoEventListener? = null

    override fun setJioVastViewListener(jioVastViewListener: VideoEventListener?) {
        this.vastViewListener = jioVastViewListener
    }

    /**
     * Filled by logVastError and not read in this class.
     */
    internal var vastErrorUrl: String? = null
    internal var usingVolley: Boolean? = false
    internal var adspotId: String? = null
    internal var advertisingId: String? = null
    internal var subscriberId: String? = null
    internal var packageName: String? = null

    /**
     * Enables decoder fallback so playback can move to another decoder when one fails to
     * initialize. The PlayerView fills its frame, shows no controls and shares the same player.
     * Handler() binds to the calling thread's Looper, so the view must be built on a thread that
     * has one.
     */
    private fun initPlayer(context: Context) {
        // System display metrics describe the whole screen, not this window.
        displayMetrics = Resources.getSystem().displayMetrics
        if (displayMetrics != null) {
            mVideoWidth = displayMetrics!!.heightPixels
            mVideoHeight = displayMetrics!!.widthPixels
        }
        playerView = PlayerView(context)
        playerState = 0
        this.mContext = context
        playerView!!.background = ColorDrawable(Color.BLACK)
        playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        val renderersFactory = DefaultRenderersFactory(context).setEnableDecoderFallback(true)
        player = SimpleExoPlayer.Builder(context,
            renderersFactory).build()
        playerView!!.player = player
        playerView!!.useController = false
        mHandler = Handler()
        val playerListener = ExoPlayerListener(this)
        player?.addListener(playerListener)

    }

    /**
     * Reports duration and position, then removes any pending copy of itself before posting the
     * next run 1000 ms later, so calls from start and from the loop keep a single loop. The loop
     * stops when the listener is null or playback is ended or idle; a null player counts as idle
     * and reports 0 for both values.
     */
    private fun scheduleProgressUpdates() {
        if (messageHandler == null) {
            return
        }
        if (vastViewListener != null) {
            vastViewListener?.onVideoProgress(if (player == null) 0 else player!!.duration,
                if (player == null) 0 else player!!.currentPosition)
            mHandler?.removeCallbacks(messageHandler!!)
            val playbackState = player?.playbackState ?: Player.STATE_IDLE
            if (playbackState != Player.STATE_ENDED && playbackState
                != Player.STATE_IDLE
            ) mHandler?.postDelayed(messageHandler!!, 1000)
        } else {
            mHandler?.removeCallbacks(messageHandler!!)
        }
    }

    /**
     * With isUpdateFromPgm false, URLs are appended only when the list sizes differ, and only for
     * indexes past the current list. For example, with 2 current URLs and a new list of 4, items 2
     * and 3 are appended and changes to the first two are ignored. A shorter list adds nothing.
     * Sources are appended to the live playlist, so no new prepare is needed.
     */
    override fun updateVideoUrls(videoUrlList: ArrayList<String>?, isUpdateFromPgm: Boolean) {
        AdsLogger.logger.logInfo("Inside update media. existing list size: " + videoUrls?.size + " updated list size: " + videoUrlList?.size)
        try {
            if (videoUrlList != null && player != null && videoUrls?.size != videoUrlList.size && !isUpdateFromPgm) {
                for (index in 0 until videoUrlList.size) {
                    val url = videoUrlList[index]
                    if (videoUrls != null) {
                        if (index >= videoUrls!!.size) {
                            playlistSource!!.addMediaSource(buildMediaSource(url ))
                            videoUrls!!.add(url)
                        }
                    } else {
                        // With no current list every URL is appended; if no playlist was ever
                        // built, playlistSource!! throws, and the catch below absorbs it.
                        videoUrls = ArrayList()
                        playlistSource!!.addMediaSource(buildMediaSource(url ))
                        videoUrls!!.add(url)
                    }
                }
            }
            if (isUpdateFromPgm) {
                updatePlaylistFromPgm(videoUrlList)
            }
        } catch (e: Exception) {
            // a failed update leaves the current playlist in place
        }
    }

    /**
     * Replaces differing entries in place by removing and re-inserting at the same index, and
     * appends extra ones; entries beyond the new list's length stay. For example, current [a, b,
     * c] and new [a, x] give [a, x, c].
     */
    private fun updatePlaylistFromPgm(videoUrlList: ArrayList<String>?) {
        if (videoUrlList != null && player != null && videoUrls != null) {
            AdsLogger.logger.logInfo("Inside update media for Pgm Ads")
            for (index in 0 until videoUrlList.size) {
                val url = videoUrlList[index]
                if (videoUrls!!.size > index) {
                    if (videoUrls!![index] != url) {
                        playlistSource!!.removeMediaSource(index)
                        playlistSource!!.addMediaSource(index,buildMediaSource(url))
                        videoUrls!![index] = url
                    }
                } else {
                    playlistSource!!.addMediaSource(index,buildMediaSource(url))
                    videoUrls!!.add(url)
                }

            }
        } else if (videoUrls == null && videoUrlList != null) {
            AdsLogger.logger.logInfo("update murl is null")
            videoUrls = ArrayList()
            for (url in videoUrlList) {
                playlistSource!!.addMediaSource(buildMediaSource(url))
                videoUrls!!.add(url)
            }
        }
        AdsLogger.logger.logInfo("final playlist after updation " + videoUrls?.size)
    }

    /**
     * The codes stored in playerState; ExoPlayer's own Player.STATE_* values are separate and are
     * read only in scheduleProgressUpdates.
     */
    companion object {
        private const val PLAYER_ERROR_STATE = -1
        private const val PLAYER_STATE_IDLE = 0
        private const val PLAYER_PREPARING_STATE = 1
        private const val PLAYER_STATE_PLAYING = 3
        private const val PLAYER_PAUSE_STATE = 4
        private const val PLAYER_STATE_RELEASE = 8
    }

}
