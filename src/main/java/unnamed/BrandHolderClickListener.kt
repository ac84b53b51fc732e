/*
 * Routes clicks from the controls of a brand-discovery holder back to that holder, with the action
 * number fixed at construction choosing the behaviour. Actions 0 and 1 fire one of the holder's
 * event constants and then pass brand data onward. Actions 2 to 4 and every other number drive the
 * holder's video: stopping it, replaying it, going full screen, or pausing with the play image
 * shown. All state lives in the holder; the listener keeps nothing between clicks beyond its two
 * fields.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.safeLet
import com.vallelia.ajio.utility.visible

// action selects which of the holder's controls this listener serves
class BrandHolderClickListener(
    val holder: PDPDiscoverBrandHolder,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                holder.fire(
                    holder.eventConstants.SV_EP_VIEW_STORE_CLICK
                )
                // The view-store callback runs only when the whole chain down to the brand id is
                // non-null; otherwise the click only fires the event.
                holder.infoProvider?.brandResponse()?.brand?.id?.let { id ->
                    holder.brandActionListener.viewStoreClick(id)
                }
            }
            1 -> {
                holder.fire(
                    holder.eventConstants.SV_EP_VIEW_ALL_PRODUCTS_CLICK
                )
                val infoProvider = holder.infoProvider
                // Code and name are read from the provider's brand response and handed to safeLet
                // along with the holder's catalog-navigation method.
                safeLet(
                    infoProvider?.brandResponse()?.brand?.code,
                    infoProvider?.brandResponse()?.brand?.name,
                    holder::navigateToOutfitCatalogPage
                )
            }
            2 -> {
                holder.updateVideoState(false)
            }
            3 -> {
                holder.isReplayPressed = true
                // The player at the old visible position is paused before visiblePosition moves to
                // the holder's current video, so the old player is not left running.
                val exoPlayer = holder.pdpVideoPlayer.getExoPlayer(holder.pdpVideoPlayer.visiblePosition)
                if (exoPlayer?.isPlaying == true) {
                    exoPlayer.pause()
                }
                holder.pdpVideoPlayer.visiblePosition = holder.currentVideoPosition()
                holder.imgReplay.gone()
                holder.startVideo(true)
            }
            4 -> {
                holder.isPlayingInline = false
                val visiblePosition = holder.pdpVideoPlayer.visiblePosition
                val exoPlayer = holder.pdpVideoPlayer.getExoPlayer(visiblePosition)
                if (exoPlayer?.isPlaying == true) {
                    exoPlayer.pause()
                    val playback = holder.pdpVideoPlayer.getPlayback(visiblePosition)
                    val key = playback?.key ?: ""
                    // Progress is saved and the exit event logged only when the player was
                    // playing; a paused player goes straight to full screen.
                    holder.saveVideoProgress(key, exoPlayer)
                    holder.logExitingViewPortEvent()
                }
                holder.pdpVideoPlayer.visiblePosition = holder.currentVideoPosition()
                holder.openFullScreen()
            }
            else -> {
                // The fallback shows the play image and hides the clicked view itself.
                holder.imgPlay.visible()
                view?.gone()
                holder.pauseVideo(false)
            }
        }
    }
}
