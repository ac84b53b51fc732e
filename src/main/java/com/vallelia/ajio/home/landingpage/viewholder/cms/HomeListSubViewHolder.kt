package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import unnamed.ViewActionRunnable

/**
 * One banner of a horizontal home list. An image banner is drawn with its hotspots; a video
 * banner (one with a duration) gets a player view that the shared multi-video player plays when
 * the list settles on it, and a tap opens the video full screen.
 */
class HomeListSubViewHolder(
    parentView: View,
    private val clickListener: HomeComponentClickListener
) : RecyclerView.ViewHolder(parentView) {

    var bannerData: BannerData? = null
    private var playerView: PlayerView? = null

    fun setData(banner: BannerData, parentPosition: String = "") {
        bannerData = banner
        val container = itemView as ConstraintLayout
        // A recycled holder drops the previous banner's views first.
        container.removeAllViews()
        playerView = null
        if (AjioVideoUtil.isBannerVideoType(banner.duration)) {
            val view = PlayerView(container.context)
            view.useController = false
            HomeUtil.addNoAccessibilityView(view, container, banner.width, banner.height)
            view.setOnClickListener { clickListener.onVideoComponentClick(banner.bannerUrl) }
            playerView = view
            addVolumeIcon(container)
        } else {
            HomeUtil.handleBanner(container, banner, clickListener, creativeSlot = "$parentPosition|$bindingAdapterPosition")
        }
    }

    /** Plays this holder's video banner in the shared player's slot for [position]. */
    fun playVideo(position: Int) {
        val view = playerView ?: return
        val player = AjioVideoUtil.getVideoPlayer() ?: return
        val url = bannerData?.bannerUrl
        player.initWithMedia(position, view, url, ajioVideoPlayerCallback = null, key = player.getKey(url, position))
        updateVolumeIcon(imgVolume.context)
        startTalkbackTicks()
    }

    fun pauseVideo(position: Int) {
        if (playerView == null) return
        stopTalkbackTicks()
        AjioVideoUtil.getVideoPlayer()?.getPlayback(position)?.exoPlayer?.pause()
    }

    /** The auto-play helper calls this when the holder becomes the visible one. */
    fun imVisibleNow(position: Int) {
        playVideo(position)
    }

    // TalkBack: a video banner starts muted; while TalkBack is on, a tick runs every second
    // (ViewActionRunnable kind 28) and after three ticks unmutes the video once, unless the
    // user muted it.

    /** The shared player of the home video banners. */
    val videoPlayer: AjioMultiVideoPlayer?
        get() = AjioVideoUtil.getVideoPlayer()

    /** The mute/unmute icon over a video banner; its tap toggles the volume. */
    val imgVolume: ImageView = ImageView(parentView.context).apply {
        setOnClickListener { toggleVolume(it.context) }
    }
    var isMutedByUser: Boolean = false
    var isAutoUnmuted: Boolean = false
    var talkbackTickCount: Long = 0L
    val talkbackHandler: Handler = Handler(Looper.getMainLooper())
    val talkbackRunnable: Runnable = ViewActionRunnable(this, 28)

    private fun addVolumeIcon(container: ConstraintLayout) {
        (imgVolume.parent as? android.view.ViewGroup)?.removeView(imgVolume)
        val size = (32 * container.resources.displayMetrics.density).toInt()
        val params = ConstraintLayout.LayoutParams(size, size)
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        container.addView(imgVolume, params)
        updateVolumeIcon(container.context)
    }

    /** Shows the icon for the player's current volume (muted at 0). */
    fun updateVolumeIcon(context: Context) {
        val player = videoPlayer
        val volume = player?.getExoPlayer(player.visiblePosition)?.volume ?: 0f
        val icon = if (volume > 0f) R.drawable.ic_unmute else R.drawable.ic_mute
        imgVolume.setImageDrawable(AppCompatResources.getDrawable(context, icon))
        imgVolume.contentDescription = if (volume > 0f) "Mute video" else "Unmute video"
    }

    /** The user's tap on the volume icon: mutes or unmutes the visible video. */
    fun toggleVolume(context: Context) {
        val player = videoPlayer ?: return
        val exoPlayer = player.getExoPlayer(player.visiblePosition) ?: return
        if (exoPlayer.volume > 0f) {
            player.mute(exoPlayer)
            isMutedByUser = true
        } else {
            player.unMute(exoPlayer)
            isMutedByUser = false
        }
        updateVolumeIcon(context)
    }

    private fun startTalkbackTicks() {
        talkbackHandler.removeCallbacks(talkbackRunnable)
        talkbackTickCount = 0L
        isAutoUnmuted = false
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            talkbackHandler.postDelayed(talkbackRunnable, 1000L)
        }
    }

    private fun stopTalkbackTicks() {
        talkbackHandler.removeCallbacks(talkbackRunnable)
    }
}
