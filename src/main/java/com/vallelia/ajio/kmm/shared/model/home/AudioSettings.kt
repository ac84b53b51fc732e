/*
 * Serializable holder of two optional mute flags; each defaults to null when absent from decoded
 * input.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class AudioSettings(
        val muteOnFullScreen: Boolean? = null,
        val muteOnMinimizedScreen: Boolean? = null
)
