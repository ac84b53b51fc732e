/*
 * Click handler for a product list video holder. Action 0 marks the video ended, hides the replay
 * icon and seeks the player at the holder's layout position to the start. Any other action calls
 * updateMuteState(false).
 */
package unnamed

import android.view.View
import com.vallelia.ajio.plp.viewholder.PLPVideoComponentHolder
import com.vallelia.ajio.utility.gone

internal class PlpVideoClickListener(
    private val owner: PLPVideoComponentHolder,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner.isEnded = true
                owner.imgReplay.gone()
                owner.videoPlayer?.getExoPlayer(owner.getLayoutPosition())?.seekTo(0L)
            }
            else -> owner.updateMuteState(false)
        }
    }
}
