package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil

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
    }

    fun pauseVideo(position: Int) {
        if (playerView == null) return
        AjioVideoUtil.getVideoPlayer()?.getPlayback(position)?.exoPlayer?.pause()
    }

    /** The auto-play helper calls this when the holder becomes the visible one. */
    fun imVisibleNow(position: Int) {
        playVideo(position)
    }
}
