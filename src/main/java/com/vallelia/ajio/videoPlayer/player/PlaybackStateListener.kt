/*
 * Forwards ExoPlayer state and is-playing changes to the callback of the playback at the owner's
 * visiblePosition, whichever slot's player raised them. A change to playing also starts the
 * owner's remaining-time countdown.
 */
package com.vallelia.ajio.videoPlayer.player

import androidx.media3.common.Player

class PlaybackStateListener(private val player: AjioMultiVideoPlayer) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {

        // The callback is looked up when the event arrives, so it goes to the currently visible
        // item.
        val playbackCallback = player.getPlayback(player.visiblePosition)?.callback
        when(playbackState){
            Player.STATE_IDLE -> {
                playbackCallback?.onStateIdle()
            }
            Player.STATE_BUFFERING -> {
                playbackCallback?.onStateBuffering()
            }
            Player.STATE_READY -> {
                playbackCallback?.onStateReady()
            }
            Player.STATE_ENDED -> {
                playbackCallback?.onStateEnded()
            }
            else ->{
                playbackCallback?.onStateNone()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val multiVideoPlayer = player
        if (isPlaying) {
            multiVideoPlayer.updateDuration()
        }

        // Writes the clamp back to the shared visiblePosition, not only to this lookup.
        if (multiVideoPlayer.visiblePosition < 0) {
            multiVideoPlayer.visiblePosition = 0
        }
        val playbackCallback = multiVideoPlayer.getPlayback(multiVideoPlayer.visiblePosition)?.callback
        playbackCallback?.isPlayingChanged(isPlaying)
    }
}
