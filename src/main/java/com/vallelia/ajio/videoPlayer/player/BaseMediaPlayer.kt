/*
 * Shared helpers for video players. It builds ExoPlayers with SD-capped video and fixed buffering,
 * and manages a pool of Playback slots reached by index modulo poolSize. getExoPlayer(index)
 * pauses every other slot so only the chosen one keeps playing. The two key helpers build matching
 * URL-position strings. The VideoSetting checks treat a missing setting or flag as false.
 */
package com.vallelia.ajio.videoPlayer.player

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.vallelia.ajio.kmm.shared.model.home.VideoSetting

@SuppressLint("UnsafeOptInUsageError")
open class BaseMediaPlayer {

    /**
     * poolSize must be positive and no larger than this list for the modulo lookups to stay in
     * range.
     */
    val playbackList: MutableList<Playback?> = ArrayList()

    var poolSize = 0

    fun getPlayback(context: Context): Playback {
        val playback = Playback()

        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
        playback.exoPlayer = getExoPlayer(context)
        return playback
    }

    fun getExoPlayer(context: Context): ExoPlayer? {
        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            25_000, // Min buffer duration
            50_000, // Max buffer duration
            1_500, // Playback buffer duration
            2_000 // Rebuffering buffer duration
        ).build()
        return ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }

    fun getPlayback(index: Int): Playback? {
        if (!playbackList.isNullOrEmpty()) {
            // Negative indexes clamp to 0 and larger ones wrap around. With poolSize 3, index 7
            // maps to slot 1.
            return playbackList[index.coerceAtLeast(0) % poolSize]
        }
        return null
    }

    fun getKey(url: String?, position: Int): String {
        return "$url - $position"
    }

    /**
     * Builds the same "uri - position" form from the player's loaded media, so it can be compared
     * with a key made from a URL.
     */
    fun getKey(exoPlayer: ExoPlayer?, position: Int): String {
        return "${exoPlayer?.currentMediaItem?.localConfiguration?.uri} - $position"
    }

    fun getExoPlayer(index: Int): ExoPlayer? {
        if (!playbackList.isNullOrEmpty()) {
            // Detaches the listener and pauses every slot except the one that index maps to.
            for (iter in 0 until poolSize) {
                if (index.coerceAtLeast(0) % poolSize != iter) {
                    playbackList[iter]?.listener = null
                    playbackList[iter]?.exoPlayer?.pause()
                }
            }
        }
        return getPlayback(index)?.exoPlayer
    }

    /**
     * Same lookup, but without pausing the other slots.
     */
    fun getSafeExoPlayer(index: Int): ExoPlayer? {
        return getPlayback(index)?.exoPlayer
    }

    fun shouldAutoPlay(videoSetting: VideoSetting?): Boolean {
        return videoSetting?.autoPlay == true
    }

    fun shouldLoop(videoSetting: VideoSetting?): Boolean {
        return videoSetting?.loop == true
    }

    fun shouldShowDuration(videoSetting: VideoSetting?): Boolean {
        return videoSetting?.showTimestamp == true
    }

    fun wasAlreadyPlaying(exoPlayer: ExoPlayer?, currentPosition: Long?): Boolean {
        // True for a player stopped partway through: its position is above 0 but it is not
        // playing. A null position counts as 0.
        return (currentPosition
            ?: 0L) > 0 && exoPlayer != null && !exoPlayer.isPlaying
    }
}
