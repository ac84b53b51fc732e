/*
 * Turns each video player interaction into one custom event pushed through AnalyticsManager's
 * revamped custom events, always under the "video_interactions" event name. Every public method
 * funnels into the private send. send fills a Bundle with the shared video fields, then runs the
 * caller's lambda to add method-specific keys. Each method picks its label from its booleans or
 * fixed text. The companion builds one instance lazily and exposes it to Java as getInstance().
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * The interaction events of the app's video players (home banners, full screen, PDP and shop the
 * look videos): play/pause, mute, expand/minimise, replay, close, watch and the shop CTA. Each is
 * sent as a custom event with the video's name, whether it auto-played and where it was.
 */
class VideoComponentEvents private constructor() {

    private fun send(
        eventName: String,
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        videoName: String?,
        isAutoPlay: Boolean,
        position: Any?,
        extras: Bundle.() -> Unit = {}
    ) {
        // The screen name comes from the category prefix. A category starting with "pdp" gives
        // "pdp screen", while "video_banner_interactions" gives "video screen".
        val screenName = if (eventCategory.startsWith("pdp")) "pdp screen" else "video screen"
        val bundle = Bundle()
        bundle.putString("video_name", videoName.orEmpty())
        bundle.putString("autoplay", if (isAutoPlay) "yes" else "no")
        // A null position is sent as ""; any other object goes through toString, so an Int 3
        // becomes "3".
        bundle.putString("video_position", position?.toString().orEmpty())
        // The extras run after the shared keys, so a key the lambda writes again replaces the
        // shared value. The default lambda adds nothing.
        bundle.extras()
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            eventCategory, eventAction, eventLabel, eventName, screenName, screenName, null, bundle
        )
    }

    /**
     * The position passed is null, so video_position is always empty here, and category and action
     * are fixed.
     */
    fun logVideoPlayEvent(isFullScreen: Boolean, isMuted: Boolean, videoName: String?, isAutoPlay: Boolean) {
        send(VIDEO_INTERACTION, "video_banner_interactions", "video_screen_interaction", "play", videoName, isAutoPlay, null) {
            putString("video_view", if (isFullScreen) "full screen" else "minimised")
            putString("video_sound", if (isMuted) "mute" else "unmute")
        }
    }

    fun logPlayPauseEvent(
        videoName: String?,
        isAutoPlay: Boolean,
        position: Any?,
        productId: String?,
        productName: String?,
        isFullScreen: Boolean,
        isPlaying: Boolean,
        eventCategory: String,
        eventAction: String
    ) {
        // The label follows isPlaying: true sends "play", false sends "pause".
        send(VIDEO_INTERACTION, eventCategory, eventAction, if (isPlaying) "play" else "pause", videoName, isAutoPlay, position) {
            putString("product_id", productId.orEmpty())
            putString("product_name", productName.orEmpty())
            putString("video_view", if (isFullScreen) "full screen" else "minimised")
        }
    }

    fun logMuteUnMuteEvent(
        eventCategory: String,
        isFullScreen: Boolean,
        isMuted: Boolean,
        videoName: String?,
        isAutoPlay: Boolean,
        position: Any?,
        eventAction: String
    ) {
        send(VIDEO_INTERACTION, eventCategory, eventAction, if (isMuted) "mute" else "unmute", videoName, isAutoPlay, position) {
            putString("video_view", if (isFullScreen) "full screen" else "minimised")
        }
    }

    fun logExpandMinimizeEvent(
        isExpanded: Boolean,
        videoName: String?,
        isAutoPlay: Boolean,
        position: Any? = null,
        eventCategory: String,
        eventAction: String,
        eventLabel: String
    ) {
        send(VIDEO_INTERACTION, eventCategory, eventAction, eventLabel, videoName, isAutoPlay, position) {
            putString("video_view", if (isExpanded) "full screen" else "minimised")
        }
    }

    fun logReplayEvent(
        isFullScreen: Boolean,
        videoName: String?,
        isAutoPlay: Boolean,
        position: Any?,
        eventCategory: String,
        eventAction: String,
        eventLabel: String
    ) {
        // The label is fixed as "replay". eventLabel is used only as the video_view value when not
        // full screen, where the other methods write "minimised".
        send(VIDEO_INTERACTION, eventCategory, eventAction, "replay", videoName, isAutoPlay, position) {
            putString("video_view", if (isFullScreen) "full screen" else eventLabel)
        }
    }

    fun logCloseVideoEvent(videoName: String?, isAutoPlay: Boolean, position: Any?, eventCategory: String, eventAction: String) {
        // No lambda is passed, so only video_name, autoplay and video_position are sent.
        send(VIDEO_INTERACTION, eventCategory, eventAction, "close", videoName, isAutoPlay, position)
    }

    /** Sent once a video has been watched for its first seconds. */
    fun logVideoWatchEvent(
        isFullScreen: Boolean,
        videoName: String?,
        isAutoPlay: Boolean,
        position: Any?,
        eventCategory: String,
        eventAction: String
    ) {
        send(VIDEO_INTERACTION, eventCategory, eventAction, "video watched", videoName, isAutoPlay, position) {
            putString("video_view", if (isFullScreen) "full screen" else "minimised")
        }
    }

    fun logShopCta(ctaText: String?, videoName: String?, isAutoPlay: Boolean, position: Any?) {
        // ctaText serves as both the label and cta_text, and a null becomes "" in both.
        send(VIDEO_INTERACTION, "video_banner_interactions", "video_screen_interaction", ctaText.orEmpty(), videoName, isAutoPlay, position) {
            putString("cta_text", ctaText.orEmpty())
        }
    }

    companion object {
        private const val VIDEO_INTERACTION = "video_interactions"

        /**
         * Renaming the Java getter avoids a clash with getInstance() below, which would otherwise
         * have the same JVM signature as the property getter.
         */
        @get:JvmName("instanceValue")
        val instance: VideoComponentEvents by lazy { VideoComponentEvents() }

        @JvmStatic
        fun getInstance(): VideoComponentEvents = instance
    }
}
