/*
 * Wraps one ExoPlayer for a single MP4 URL, capped at SD video, and publishes playback progress to
 * the UI through LiveData. initializePlayer builds the player and attaches a listener that
 * forwards state and play/pause events to the callback and starts the progress and remaining-time
 * refresh loops. These loops repost themselves on main-thread handlers. releasePlayer saves the
 * item index, play flag and position into public fields, so playOnClick can resume from them. mute
 * stores the current volume so that unMute can restore it.
 */
package com.vallelia.ajio.videoPlayer.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import java.util.concurrent.TimeUnit
import unnamed.PlayerUpdateRunnable

@SuppressLint("UnsafeOptInUsageError")
class AjioVideoPlayer(
    private val context: Context,
    private val mPlayerView: PlayerView? = null,
    private val playerCallback: AjioVideoPlayerCallback? = null,
    private val videoUrl: String? = ""
) : BaseMediaPlayer() {

    /**
     * Resume state. releasePlayer copies these values from the player before releasing it, and
     * playOnClick passes playbackPosition back into initializePlayer.
     */
    var playWhenReady: Boolean = false
    var playbackPosition: Long = 0L
    var currentItem = 0

    /**
     * Null before initializePlayer and after releasePlayer. Every control method uses safe calls,
     * so calls made in those states do nothing.
     */
    var player: ExoPlayer? = null
        private set
    private var playbackListener: Player.Listener? = null
    /**
     * Volume saved by mute. While it is still 0, unMute sets full volume 1 instead.
     */
    var currentVolume: Float? = 0.0f

    // Mode 0 refreshes the progress bar, mode 1 refreshes the remaining duration
    private val progressRunnable = PlayerUpdateRunnable(this, 0)
    private val durationRunnable = PlayerUpdateRunnable(this, 1)

    val seekBarProgressData: MutableLiveData<Int> = MutableLiveData()
    val durationProgressData: MutableLiveData<Long> = MutableLiveData()
    val currentPositionData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Posted work runs on the main thread, which is where LiveData.value may be set.
     */
    private val durationHandler: Handler = Handler(Looper.getMainLooper())

    private val progressHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The parameters shadow the fields with the same names, so only the arguments decide autoplay
     * and the start position, not the saved state.
     */
    fun initializePlayer(
        playWhenReady: Boolean = false,
        playbackPosition: Long = 0L,
        currentItem: Int = 0
    ) {
        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            25_000, // Min buffer duration
            50_000, // Max buffer duration
            1_500, // Playback buffer duration
            2_000 // Rebuffering buffer duration
        ).build()
        // Built first so it is attached before prepare() and receives the state changes that
        // prepare triggers.
        playbackListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    updateDuration()
                }
                playerCallback?.isPlayingChanged(isPlaying)
            }

            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                // Every state change refreshes progress. That refresh also restarts or stops the
                // progress loop, depending on the new state.
                updateProgressBar()
                when (playbackState) {
                    Player.STATE_IDLE -> playerCallback?.onStateIdle()
                    Player.STATE_READY -> playerCallback?.onStateReady()
                    Player.STATE_ENDED -> playerCallback?.onStateEnded()
                    Player.STATE_BUFFERING -> playerCallback?.onStateBuffering()
                    else -> playerCallback?.onStateNone()
                }
            }
        }
        player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build().also { exoPlayer ->
                mPlayerView?.player = exoPlayer
                val mediaItem: MediaItem = MediaItem.Builder()
                    .setUri(videoUrl)
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .build()

                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.playWhenReady = playWhenReady
                // Restores the saved window index and position before prepare, so loading begins
                // from that point.
                exoPlayer.seekTo(currentItem, playbackPosition)
                playbackListener?.let { exoPlayer.addListener(it) }
                exoPlayer.prepare()
            }
    }

    fun pause() {
        player?.pause()
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
     * Sets playWhenReady so that play() is allowed afterwards. If the player exists and is already
     * playing, it is released and rebuilt paused at the saved playbackPosition. With no player,
     * one is built the same way.
     */
    fun playOnClick() {
        playWhenReady = true
        player?.let {
            if (!it.isPlaying) it.play()
            else {
                it.release()
                initializePlayer(false, playbackPosition, 0)
            }
        } ?: kotlin.run {
            initializePlayer(false, playbackPosition, 0)
        }
    }

    fun play() {
        // Does nothing until playOnClick or a restored state has set playWhenReady.
        if (playWhenReady) player?.play()
    }

    fun stop() {
        player?.stop()
    }

    fun repeatOnce() {
        player?.repeatMode = Player.REPEAT_MODE_ONE
    }

    fun releasePlayer() {
        player?.also { exoPlayer ->
            currentItem = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            playbackPosition = exoPlayer.currentPosition
            exoPlayer.release()
        }
        // Cleared so that later calls become no-ops and playOnClick knows it must rebuild.
        player = null
    }

    fun mute() {
        // Saves the volume before zeroing it so unMute can bring it back.
        player?.also {
            currentVolume = it.volume
        }
        player?.volume = 0F
    }

    fun unMute() {
        currentVolume?.let {
            // A saved volume of 0 (never muted, or muted while silent) restores full volume
            // instead.
            if (it > 0F) player?.volume = it
            else player?.volume = 1F
        }
    }

    fun updateDuration() {
        // Example: duration 60000 and position 15000 publish 45000 ms remaining and reschedule
        // after 1000 ms. Once the remaining time is no longer positive, nothing is posted and the
        // loop stops.
        val playerDuration = player?.duration ?: 0L
        val currentPosition = player?.currentPosition ?: 0L
        val totalDuration: Long = playerDuration - currentPosition
        val delayMs = TimeUnit.SECONDS.toMillis(1)
        if (totalDuration > 0L) {
            durationHandler.apply {
                // Removing first keeps only one pending runnable, so repeated calls do not stack
                // refresh loops.
                removeCallbacks(durationRunnable)
                durationProgressData.value = totalDuration
                postDelayed(
                    durationRunnable,
                    delayMs
                )
            }
        }
    }

    fun updateProgressBar() {
        val playerDuration = player?.duration ?: 0L
        val currentPosition = player?.currentPosition ?: 0L

        if (currentPosition > 0L) {
            currentPositionData.value = currentPosition
        }
        if (playerDuration > 0L) {
            // Multiplies before dividing so the integer percentage is not truncated to 0. For
            // example, 30000 of 120000 ms gives 25.
            val progress = (100 * currentPosition / playerDuration).toInt()
            player?.run {
                seekBarProgressData.value = progress
                progressHandler.removeCallbacks(progressRunnable)
                // Inside run, playWhenReady below is the player's own flag, not this class's
                // field.
                val playbackState = playbackState
                // Refreshes every 200 ms while actually playing and every 1000 ms while paused or
                // buffering. At idle or ended it schedules nothing.
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                    val delayMs: Long =
                        if (playWhenReady && playbackState == Player.STATE_READY) 200 else 1000
                    progressHandler.postDelayed(progressRunnable, delayMs)
                }
            }
        }
    }
}
