/*
 * Manages a small pool of ExoPlayer slots for a list of videos and reuses one cached MediaItem per
 * key, so a returning item can resume instead of being rebuilt. initWithMedia binds a PlayerView
 * and a slot to a player, and setupPlayback loads the item paused at playbackPosition and attaches
 * a PlaybackStateListener. The two release methods save each slot's url, index, position and
 * volume as a VideoModel in AjioVideoUtil maps and free the players. A later
 * initializeMediaPlayerList call rebuilds the visible slot from that saved state.
 * updateProgressBar and updateDuration poll the visible slot on main-thread handlers and publish
 * the values through LiveData.
 */
package com.vallelia.ajio.videoPlayer.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import java.util.concurrent.TimeUnit

class AjioMultiVideoPlayer(private val context: Context) : BaseMediaPlayer() {

    /**
     * Created at construction, but the per-position methods below play through the slot players
     * from getExoPlayer(position), not through this field.
     */
    var exoPlayer: ExoPlayer? = null
    /**
     * Start position in milliseconds that setupPlayback seeks to; callers set it from a saved
     * VideoModel before a load, defaulting to 0.
     */
    var playbackPosition: Long = 0
    var currentItem: Int = 0
    private var playbackListener: PlaybackStateListener? = null
    private var playerView: PlayerView? = null
    private var mediaItem: MediaItem? = null
    /**
     * Adapter position of the on-screen item; polling and PlaybackStateListener find the slot
     * through it, and a negative value is treated as 0 there.
     */
    var visiblePosition: Int = 0
    /**
     * Decides whether initializeMediaPlayerList restores the visible slot and plays it, or
     * restores it paused.
     */
    var wasMediaPlayerPlaying: Boolean = false
    var videoAutoPlayHelper: VideoAutoPlayHelper? = null
    /**
     * Callback from the last initWithMedia call; when a different callback arrives, or on a Kyp
     * release, this one is told to show its thumbnail again.
     */
    var oldVideoPlayerCallback: AjioVideoPlayerCallback? = null
    /**
     * Holds the volume from before the last mute; the paused-restore path overwrites it from the
     * saved VideoModel, defaulting to 1f.
     */
    var currentVolume: Float? = 0.toFloat()

    /**
     * Lazy single instances, so removeCallbacks cancels exactly the runnable posted before and
     * each handler keeps at most one pending tick.
     */
    private val progressRunnable by lazy { Runnable { updateProgressBar() } }
    private val durationRunnable by lazy { Runnable { updateDuration() } }

    val seekBarProgressData = MutableLiveData<Int>()
    val currentPositionData = MutableLiveData<Long>()
    val durationProgressData = MutableLiveData<Long>()

    private val durationHandler: Handler = Handler(Looper.getMainLooper())
    private val progressHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * One MediaItem per slot, indexed by slot, captured at release; release appends a null per
     * slot before filling, and initializeMediaPlayerList clears it.
     */
    private val mediaItemCache = java.util.ArrayList<MediaItem?>()

    init {
        exoPlayer = getExoPlayer(context)
    }

    /**
     * The previous listener is removed before the new one is added, so a reused player never
     * reports to two listeners. prepare runs last, after the listener is attached, so the states
     * caused by preparing reach the callback.
     */
    private fun setupPlayback(playingIndex: Int, videoPlayerCallback: AjioVideoPlayerCallback?, exoPlayer: ExoPlayer?) {
        getPlayback(playingIndex)?.listener?.let { exoPlayer?.removeListener(it) }
        getPlayback(playingIndex)?.listener = playbackListener
        getPlayback(playingIndex)?.callback = videoPlayerCallback
        getPlayback(playingIndex)?.playingIndex = playingIndex
        videoAutoPlayHelper?.currentPlayingVideoItemPos = playingIndex

        // With no mediaItem only the slot wiring above happens and nothing is loaded.
        if(mediaItem!=null && exoPlayer!=null){
            exoPlayer.let {
                it.setMediaItem(mediaItem!!)
                it.playWhenReady = false
                it.seekTo(playbackPosition)
                playbackListener?.let { listener -> it.addListener(listener) }
                it.prepare()
            }
        }
    }

    /**
     * Three outcomes by key: the same cached item already on this slot is only resumed; a cached
     * but different item gets a fresh player at the saved position; an unknown key is built from
     * url and cached. The cache in AjioVideoUtil.mediaItemMap is shared across calls.
     */
    fun initWithMedia(position: Int, playerView: PlayerView?, url: String?, viewHolderMediaMap: MutableMap<Int, MediaItem>? = HashMap(), ajioVideoPlayerCallback: AjioVideoPlayerCallback?, key: String, videoModel: VideoModel? = null, shouldShowUpdateProgress: Boolean = true) {
        this.playerView = playerView

        // The item that loses the player shows its thumbnail again before the new callback takes
        // over.
        if (oldVideoPlayerCallback != null && oldVideoPlayerCallback != ajioVideoPlayerCallback) {
            oldVideoPlayerCallback!!.handleThumbnail()
        }
        oldVideoPlayerCallback = ajioVideoPlayerCallback

        getPlayback(position)?.key = key

        var exoPlayer: ExoPlayer? = getExoPlayer(position)
        // A slot without a player, for example after a release, gets a new one stored on its
        // playback.
        if (exoPlayer==null) { exoPlayer = getExoPlayer(context); getPlayback(position)?.exoPlayer = exoPlayer }
        if (playerView?.player == null || playerView.player != exoPlayer) {
            playerView?.player = exoPlayer
        }

        // A new listener on every call; setupPlayback detaches the slot's previous one.
        playbackListener = PlaybackStateListener(this)

        if (AjioVideoUtil.mediaItemMap.containsKey(key)) {

            // Matching hashes and a slot already marked for this position count as the same media.
            // In that case the early return below means nothing is reloaded.
            if (exoPlayer?.currentMediaItem.hashCode() == AjioVideoUtil.mediaItemMap[key].hashCode() && getPlayback(position)?.playingIndex == position) {
                // same media already set on this position: only resume if not playing
                if (!(exoPlayer!=null && exoPlayer.isPlaying)){

                    getPlayback(position)?.listener = playbackListener
                    getPlayback(position)?.callback = ajioVideoPlayerCallback
                    getPlayback(position)?.playingIndex = position
                    videoAutoPlayHelper?.currentPlayingVideoItemPos = position

                    exoPlayer?.play()
                }
                return
            }

            // A different cached item on this slot: the slot's player is released and replaced, so
            // the old media stops before the new one loads.
            val newExoPlayer = getExoPlayer(context)
            //release old playing media player
            getPlayback(position)?.exoPlayer?.release()
            getPlayback(position)?.exoPlayer = null
            getPlayback(position)?.exoPlayer = newExoPlayer

            //reset media view player when exo player changes
            playerView?.player = null
            playerView?.player = newExoPlayer

            mediaItem = AjioVideoUtil.mediaItemMap[key]


            // Resumes from the saved position when a VideoModel is given, otherwise from the
            // start.
            playbackPosition = videoModel?.playbackPosition ?: 0

            setupPlayback(position, ajioVideoPlayerCallback, newExoPlayer)

        } else {
            // For an uncached key the item is built from url and loaded on the slot's existing
            // player. It is also recorded in viewHolderMediaMap and the shared cache, so the next
            // call with this key takes the cached path.
            mediaItem = MediaItem.Builder().setUri(url).build()
            setupPlayback(position, ajioVideoPlayerCallback, exoPlayer)
            if (mediaItem != null) {
                viewHolderMediaMap?.set(position, mediaItem!!)
            }
            AjioVideoUtil.mediaItemMap[key] = mediaItem
        }
    }

    /**
     * Always sets full volume 1f and ignores currentVolume; a null player makes this a no-op.
     */
    fun unMute(exoPlayer: ExoPlayer?=null, videoModel: VideoModel?=null){
        exoPlayer?.let {
            it.volume = 1f
        }
    }

    /**
     * Saves the volume in currentVolume before silencing; with a null player currentVolume stays
     * unchanged.
     */
    fun mute(exoPlayer: ExoPlayer?=null){
        exoPlayer?.let {
            currentVolume = it.volume
        }
        exoPlayer?.volume = 0f
    }

    /**
     * The first call fills the pool with poolSize playbacks. Later calls with shouldAutoPlay
     * rebuild only the visible slot, because release left every slot without a player. Without
     * shouldAutoPlay only poolSize is updated.
     */
    fun initializeMediaPlayerList(poolSize: Int = 2,shouldAutoPlay: Boolean = false) {
        this.poolSize = poolSize
        if (playbackList.isEmpty()) {
            for (i in 0 until poolSize) {
                playbackList.add(getPlayback(context))
            }
        } else {
            if (shouldAutoPlay) {
                if (wasMediaPlayerPlaying) {
                    //if Media player was playing before release
                    val playback = getPlayback(visiblePosition)
                    val item = AjioVideoUtil.mediaItemMap[playback?.key]
                    if (item != null) {
                        // A fresh player is needed because the release methods set every slot's
                        // player to null.
                        playback?.exoPlayer = getExoPlayer(context)
                        playerView?.player = playback?.exoPlayer
                        playbackListener = PlaybackStateListener(this)
                        playback?.exoPlayer?.let {
                            it.setMediaItem(item)
                            playbackListener?.let { listener -> it.addListener(listener) }
                            it.prepare()
                        }
                    }
                    // The slot index wraps by poolSize, for example visiblePosition 5 with
                    // poolSize 2 gives slot 1.
                    val exoPlayer = getExoPlayer(visiblePosition % poolSize)
                    resumeStateAndPlay(AjioVideoUtil.videoMap[getKey(exoPlayer, visiblePosition)], exoPlayer)
                } else {
                    val playback = getPlayback(visiblePosition)

                    // The slot gets a new player even when no cached item exists for its key, so
                    // it is never left null.
                    playback?.exoPlayer = getExoPlayer(context)

                    val item = AjioVideoUtil.mediaItemMap[playback?.key]
                    if (item != null) {
                        val videoModel = AjioVideoUtil.videoMap[playback?.key]

                        playerView?.player = playback?.exoPlayer

                        // Falls back to item 0, position 0 and volume 1f when no saved model
                        // exists.
                        currentItem = videoModel?.currentState ?: 0
                        playbackPosition = videoModel?.playbackPosition ?: 0
                        currentVolume = videoModel?.volume ?: 1f

                        playbackListener = PlaybackStateListener(this)

                        playback?.exoPlayer?.let {
                            it.setMediaItem(item)
                            it.playWhenReady = false
                            it.seekTo(currentItem, playbackPosition)
                            playbackListener?.let { listener -> it.addListener(listener) }
                            currentVolume?.let { it1 -> it.volume = it1 }
                            it.prepare()
                        }
                    }
                }
            }
        }
        // Runs on every path, so the cached items from the last release are dropped here.
        mediaItemCache.clear()
    }

    /**
     * Saves each slot's state in videoMap under the slot's key, then releases its player. The
     * muted flag is true only when the volume is exactly 0f, and a slot without a player saves
     * nulls with volume 0f. A slot without a key keeps no saved state.
     */
    fun releaseMediaPlayerList() {

        // Appends one null per slot so that the index assignments below have a slot to write to.
        for (i in 0 until playbackList.size) {
            mediaItemCache.add(null)
        }

        for (i in 0 until playbackList.size) {
            val exoPlayer = getExoPlayer(i)
            val key = getPlayback(i)?.key
            val volume = exoPlayer?.volume
            val url = exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
            val index = exoPlayer?.currentMediaItemIndex
            val playbackPosition = exoPlayer?.currentPosition
            val videoModel = VideoModel(url, index, playbackPosition, exoPlayer?.volume==0f,false, volume?:0f)

            key?.let {
                AjioVideoUtil.videoMap[it] = videoModel
            }
            exoPlayer?.currentMediaItem?.let {
                mediaItemCache[i] = it
            }

            // After release the reference is set to null, so initWithMedia and
            // initializeMediaPlayerList create new players for the slot.
            playbackList[i]?.exoPlayer?.release()
            playbackList[i]?.exoPlayer = null
        }
    }

    /**
     * Same as releaseMediaPlayerList, but the state goes to videoMapKyp with the mute settings.
     * The thumbnail is shown first and currentPlayingVideoItemPos -1 marks no slot as playing.
     */
    fun releaseMediaPlayerListKyp() {
        oldVideoPlayerCallback?.handleThumbnail()

        videoAutoPlayHelper?.currentPlayingVideoItemPos = -1
        for (i in 0 until playbackList.size) {
            mediaItemCache.add(null)
        }

        for (i in 0 until playbackList.size) {
            val exoPlayer = getExoPlayer(i)
            val key = getPlayback(i)?.key
            val volume = exoPlayer?.volume
            val url = exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
            val index = exoPlayer?.currentMediaItemIndex
            val playbackPosition = exoPlayer?.currentPosition
            // Also records the current mute-on-full-screen and mute-on-minimized settings, read at
            // release time.
            val videoModel = VideoModel(
                url, index, playbackPosition, exoPlayer?.volume==0f, false, volume?:0f,
                AppUtils.getComprehensiveKypSettings().audioSettings.muteOnFullScreen,
                AppUtils.getComprehensiveKypSettings().audioSettings.muteOnMinimizedScreen
            )

            key?.let {
                AjioVideoUtil.videoMapKyp[it] = videoModel
            }
            exoPlayer?.currentMediaItem?.let {
                mediaItemCache[i] = it
            }
            // A playing slot is paused before it is released.
            if (playbackList[i]?.exoPlayer?.isPlaying == true) {
                playbackList[i]?.exoPlayer?.pause()
            }

            playbackList[i]?.exoPlayer?.release()
            playbackList[i]?.exoPlayer = null
        }
    }

    fun pauseVideoOnAppInBackground() {
        // poolSize must be non-zero, or the modulo throws ArithmeticException.
        getExoPlayer(visiblePosition % poolSize)?.pause()
    }

    /**
     * Seeks to item 0 at the saved position, applies the saved volume and plays; without a model
     * it starts at 0 at full volume.
     */
    fun resumeStateAndPlay(videoModel: VideoModel?, exoPlayer: ExoPlayer?) {
        val playbackPosition: Long = videoModel?.playbackPosition ?: 0
        val volume: Float = videoModel?.volume ?: 1f
        exoPlayer?.let {
            it.seekTo(0, playbackPosition)
            it.volume = volume
            it.play()
        }
    }

    fun setVideoAutoPlayer(videoAutoPlayHelper: VideoAutoPlayHelper) {
        this.videoAutoPlayHelper = videoAutoPlayHelper
    }

    /**
     * Publishes the remaining time, for example a duration of 30000 and a position of 12000
     * publish 18000 ms, and repeats every second. The chain stops once the remaining time is not
     * positive, which includes an unknown duration, since ExoPlayer reports it as a negative
     * constant.
     */
    fun updateDuration() {
        var position = visiblePosition
        if (position < 0) position = 0
        // An empty pool yields no player, so the remaining time is 0 and nothing is posted.
        val exoPlayer: ExoPlayer? = if (playbackList.isEmpty()) {
            null
        } else {
            getExoPlayer(position % poolSize)
        }
        val duration = (exoPlayer?.duration ?: 0L) - (exoPlayer?.currentPosition
            ?: 0L)

        val millis = TimeUnit.SECONDS.toMillis(1L)

        if (duration > 0) {
            // The earlier tick is cancelled first, so repeated calls, such as each play event,
            // keep only one chain.
            durationHandler.removeCallbacks(durationRunnable)
            durationProgressData.value = duration
            durationHandler.postDelayed(durationRunnable, millis)
        }
    }

    /**
     * Publishes the position and a percentage, for example 12000 of 48000 ms gives 25. It reposts
     * every 300 ms while playing and ready, every 1000 ms while buffering or paused, and stops
     * when idle, ended or the duration is unknown.
     */
    fun updateProgressBar() {

        var position = visiblePosition
        if (position < 0) position = 0
        val exoPlayer: ExoPlayer? = if (playbackList.isEmpty()) {
            null
        } else {
            getExoPlayer(position % poolSize)
        }

        val duration: Long = exoPlayer?.duration ?: 0
        val currentPosition = exoPlayer?.currentPosition ?: 0

        // A zero position is not published, so observers keep the last value they saw.
        if (currentPosition > 0) {
            currentPositionData.value = currentPosition
        }

        if (duration > 0) {
            // Multiplying before dividing keeps the integer percentage from truncating to 0.
            seekBarProgressData.value = (currentPosition * 100 / duration).toInt()

            progressHandler.removeCallbacks(progressRunnable)

            val playbackState = exoPlayer?.playbackState ?: Player.STATE_IDLE

            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {

                val delayMs: Long =
                    if (exoPlayer!=null && exoPlayer.playWhenReady && playbackState == Player.STATE_READY) {
                        300L
                    } else {
                        1000L
                    }
                progressHandler.postDelayed(progressRunnable, delayMs)
            }
        }
    }

}
