/*
 * One listener class serves several controls of a styling-ideas video holder. The flag given at
 * construction picks the action: logging and opening the post, pausing, or delegating to the
 * holder's companion handlers.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.pdprefresh.holders.PDPStylingIdeasVideoHolder
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class StylingIdeasClickListener(val holder: PDPStylingIdeasVideoHolder, val flag: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (flag) {
            0 -> {
                FleekGAUtils.sendStylishGAEvents("select_content", holder.itemPosition,
                    holder.pdpInfoProvider?.getStyleWidgetPosition(), holder.pdpInfoProvider)
                // The click callback fires only when a post id exists, while the analytics event
                // above is sent either way.
                holder.postsComponent?.postID?.let {
                    holder.stylishIdeasCallback?.onStylishItemClick(it)
                }
            }
            1 -> {
                holder.updatePlayerState(false)
            }
            2 -> {
                PDPStylingIdeasVideoHolder.onPlayerClick(holder)
            }
            3 -> {
                PDPStylingIdeasVideoHolder.onPlayerControlClick(holder)
            }
            4 -> {
                holder.imgPlay.visible()
                view?.gone()
                holder.pauseVideo(false)
            }
            else -> {
                // Every flag outside 0 to 4 reaches the overlay handler.
                PDPStylingIdeasVideoHolder.onPlayerOverlayClick(holder)
            }
        }
    }
}
