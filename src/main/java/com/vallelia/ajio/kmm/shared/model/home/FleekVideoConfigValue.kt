/*
 * Holds three nullable video playback flags, serializable via kotlinx.serialization, defaulting to
 * no autoplay, looping on and audio unmuted.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class FleekVideoConfigValue(
    var isAutoPlayVideo: Boolean? = false,
    var isPlayInLoop:  Boolean? = true,
    var isAudioMuted: Boolean? = false
) {
    /**
     * Hand-written, so renaming or adding a field needs updating here; null flags print as "null".
     */
    override fun toString(): String {
        return "FleekVideoConfigValue(isAutoPlayVideo=$isAutoPlayVideo, isPlayInLoop=$isPlayInLoop, isAudioMuted=$isAudioMuted)"
    }
}
