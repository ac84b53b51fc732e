package com.vallelia.ajio.videoPlayer.model

/**
 * The saved playback state of one video: its url, the media item index ([currentState]) and
 * position to resume from, its volume and mute state, and the mute settings for full screen and
 * minimized play.
 */
data class VideoModel(
    var url: String? = null,
    var currentState: Int? = null,
    var playbackPosition: Long? = null,
    var isMuted: Boolean = false,
    var isFullScreen: Boolean = false,
    var volume: Float = 1f,
    var muteOnFullScreen: Boolean? = null,
    var muteOnMinimizedScreen: Boolean? = null
)
