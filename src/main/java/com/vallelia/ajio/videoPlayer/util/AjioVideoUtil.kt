package com.vallelia.ajio.videoPlayer.util

import androidx.media3.common.MediaItem
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.kmm.shared.model.home.CTASettings
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.videoPlayer.model.FleekVideoConfig
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The video state that the home, PDP and full-screen players share: the saved playback of each
 * video by its key ([videoMap], and [videoMapKyp] for the product videos), the media item loaded
 * for each key, the home's player pool and the CTA of the banner opened full screen.
 */
object AjioVideoUtil {

    @JvmStatic
    val videoMap: HashMap<String, VideoModel> = HashMap()

    @JvmStatic
    val videoMapKyp: HashMap<String, VideoModel> = HashMap()

    @JvmStatic
    val mediaItemMap: HashMap<String, MediaItem?> = HashMap()

    @JvmStatic
    var ctaSetting: CTASettings? = null

    private var videoPlayer: AjioMultiVideoPlayer? = null

    @JvmStatic
    fun setVideoPlayer(player: AjioMultiVideoPlayer?) {
        videoPlayer = player
    }

    @JvmStatic
    fun getVideoPlayer(): AjioMultiVideoPlayer? = videoPlayer

    /** A banner is a video when the CMS gives it a duration. */
    @JvmStatic
    fun isBannerVideoType(duration: Long?): Boolean = duration != null && duration > 0

    /** The time left as minutes and seconds, "0:09" for 9,400 ms. */
    @JvmStatic
    fun calculateTimeLeft(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }

    /** The Fleek video settings of the remote config. */
    @JvmStatic
    fun getFlekVideoConfig(): FleekVideoConfig? {
        val config = ConfigUtils.getFleekVideoConfig()
        return FleekVideoConfig(
            shouldAutoPlay = config.isAutoPlayVideo,
            shouldPlayOnMute = config.isAudioMuted,
            shouldLoop = config.isPlayInLoop
        )
    }

    /** Forgets the saved playback and media items, keeping the player pool. */
    @JvmStatic
    fun softResetMediaData() {
        videoMap.clear()
        mediaItemMap.clear()
    }

    /** Forgets all shared video state, the player pool and the CTA included. */
    @JvmStatic
    fun removeAllMediaData() {
        softResetMediaData()
        videoMapKyp.clear()
        videoPlayer = null
        ctaSetting = null
    }

    /** Whether the home's CMS banners may play video (the CMS config's flag). */
    fun isVideoEnableOnCMS(): Boolean? = CMSConfigInitializer.isVideoEnableOnCMS()

    /** Whether the shop-the-look widgets may play video (the CMS config's flag). */
    fun isVideoEnableOnSTL(): Boolean? = CMSConfigInitializer.isVideoEnableOnSTL()
}
