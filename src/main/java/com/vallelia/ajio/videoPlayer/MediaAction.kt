/*
 * Enumerates two media commands: START and STOP.
 */
package com.vallelia.ajio.videoPlayer

enum class MediaAction {
    START,
    STOP
}
