/*
 * Index selects the behavior: 0 forwards a banner click with false. Any other index marks replay
 * as clicked, hides the replay image and replays the banner.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.stl.viewHolder.ShopTheLookBannerDetailsViewHolder

class ShopTheLookReplayClickListener(private val holder:ShopTheLookBannerDetailsViewHolder,private val index:Int): View.OnClickListener {

  override fun onClick(view: View?) {
    when (index) {
      0 -> holder.handleBannerClick(false)
      else -> {
        holder.isReplayClicked = true
        holder.imgReplay.visibility = View.GONE
        holder.replayBanner(true)
      }
    }
  }
}
