/*
 * Binds a home-page row that shows its banners in a horizontal list and plays video for the banner
 * that settles into view. setData sizes the row's bottom padding, shows the list only when there
 * are banners, and swaps in a fresh scroll listener on every bind. When scrolling stops, that
 * listener pauses the video at the player's recorded position, records the first fully visible
 * item in the player, and plays it there. currentVideoPosition and scrollListener persist across
 * binds of the same holder.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.home.landingpage.adapter.cms.HomeSubAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import com.vallelia.ajio.videoPlayer.util.findFirstCompletelyVisibleItemPosition

class HomeListViewHolder(
    private val parentView: View,
    private val homeComponentClickListener: HomeComponentClickListener,
    private val onGAEventHandlerListener: OnGAEventHandlerListener,
    val doesContainsVideo: Boolean = false,
    val trackBannerImpression: ((BannerAdsMetaData, Int, Int) -> Unit)  = { _, _, _ -> Unit }
) : RecyclerView.ViewHolder(parentView) {
    // Starts at -1 so that the first idle scroll that lands on any full item, including position
    // 0, starts playback.
    private var currentVideoPosition: Int = -1
    // Kept so that a rebind removes the earlier listener instead of stacking another one on the
    // same list.
    private var scrollListener: RecyclerView.OnScrollListener? = null
    val ajioVideoPlayer: AjioMultiVideoPlayer? = AjioVideoUtil.getVideoPlayer()

    fun setData(homeRowData: HomeRowData?, parentPosition: String = "") {
        itemView.findViewById<ConstraintLayout>(R.id.cmsParent)
            .setPadding(0, 0, 0,
                Utility.dpToPx(homeRowData?.bottomPadding ?: 0)
            )
        val recycler = itemView.findViewById<RecyclerView>(R.id.hList)
        // Hidden first so that a recycled holder bound to a row without banners does not keep
        // showing the previous row's list.
        recycler.visibility = View.GONE
        val banners = homeRowData?.banners
        if (homeRowData != null && !banners.isNullOrEmpty()) {
            recycler.visibility = View.VISIBLE
            recycler.layoutManager = WrapperLinearLayoutManager(parentView.context, RecyclerView.HORIZONTAL, false)
            val subAdapter = HomeSubAdapter(banners, homeComponentClickListener, onGAEventHandlerListener, trackBannerImpression, bindingAdapterPosition.toString())
            recycler.adapter = subAdapter
        }

        // The listener is replaced even when the list stayed hidden, so each bind leaves exactly
        // one listener attached.
        scrollListener?.let { recycler.removeOnScrollListener(it) }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no item is fully visible, for example midway between two
                    // wide banners.
                    val centerItemPos = rv.findFirstCompletelyVisibleItemPosition()
                    // A settle on the same item as last time does nothing, so a small nudge does
                    // not restart the video.
                    if (centerItemPos >= 0 && centerItemPos != currentVideoPosition) {
                        (rv.findViewHolderForAdapterPosition(centerItemPos) as HomeListSubViewHolder).apply {
                            // The pause uses the player's stored position, not
                            // currentVideoPosition, and then the player is moved to the new item;
                            // with no player only the play call below runs.
                            this@HomeListViewHolder.ajioVideoPlayer?.let {
                                this.pauseVideo(it.visiblePosition)
                                this@HomeListViewHolder.ajioVideoPlayer?.visiblePosition = centerItemPos
                            }
                            this.playVideo(centerItemPos)
                        }
                    }
                    // Updated even to -1, so settling back onto the earlier item afterwards plays
                    // it again.
                    currentVideoPosition = centerItemPos
                }
            }
        }.also { scrollListener = it })
    }
}
