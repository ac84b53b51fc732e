/*
 * Optional video playback flags decoded with kotlinx.serialization; absent keys stay null.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class VideoSetting(
    val autoPlay: Boolean? = null,
    val loop: Boolean? = null,
    val showTimestamp: Boolean? = null,
    val fullScreen: Boolean? = null,
)
