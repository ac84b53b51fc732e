/*
 * Gathers the fixed keys, event and action names, and numeric limits that the video player code
 * shares, so each string or number is defined in one place.
 */
package com.vallelia.ajio.videoPlayer.util

object VideoPlayerConstants {
    const val MEDIA_STOP_NOTIFICATION = "media_stop_notification"
    const val MIN_LIMIT_VISIBILITY = 40
    const val MIN_POOL_SIZE = 2
    const val KEY = "uuid"
    const val IS_MUTED = "is_muted"
    const val PLAYBACK_POSITION = "playback_position"
    const val CURRENT_ITEM = "current_item"
    const val AUTO_PLAY = "auto_play"
    /**
     * These values mix spaces and underscores, so anything that matches on them must use the exact
     * spelling here rather than a retyped copy.
     */
    const val VIDEO_IMPRESSION = "video impression"


    const val EC_PDP_SCREEN_INTERACTION = "pdp_video_interactions"
    const val SHOP_THE_LOOK_VIDEO_INTERACTION = "shop the look video interactions"
    const val VIDEO_BANNER_INTERACTION = "video_banner_interactions"
    const val EV_NAME_LANDING_SCREEN_INTERACTION = "landing_screen_interactions"
    const val EV_NAME_VIDEO_SCREEN_INTERACTION = "video_screen_interaction"

    const val ACTION_TYPE = "action_type"
    const val ACTION_FULL_SCREEN = "full screen"
    const val ACTION_MINIMISED = "minimised"

    const val VIDEO_URL = "video_url"
}
