/*
 * Declares the callbacks for player state changes, play toggles and thumbnail handling.
 */
package com.vallelia.ajio.videoPlayer.callback

interface AjioVideoPlayerCallback {

    fun onStateNone()
    fun onStateReady()
    fun onStateBuffering()
    fun onStateEnded()
    fun onStateIdle()
    fun isPlayingChanged(isPlaying: Boolean)
    fun handleThumbnail()

}
