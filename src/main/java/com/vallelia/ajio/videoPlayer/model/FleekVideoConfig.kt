/*
 * Holds autoplay, mute and loop flags, each defaulting to null.
 */
package com.vallelia.ajio.videoPlayer.model

data class FleekVideoConfig(
    var shouldAutoPlay: Boolean? = null,
    var shouldPlayOnMute: Boolean? = null,
    var shouldLoop: Boolean? = null,
)
