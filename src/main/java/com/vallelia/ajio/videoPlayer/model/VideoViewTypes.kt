/*
 * Pairs each video view type with the integer id that adapters use.
 */
package com.vallelia.ajio.videoPlayer.model

enum class VideoViewTypes(val type: Int) {
    FULL_VIDEO(111),
    VIDEO_CAROUSE(112),
    HLIST_VIDEO(113),
    HLIST_IMAGE(114)
}
