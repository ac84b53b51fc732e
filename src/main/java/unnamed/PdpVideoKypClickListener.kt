/*
 * Handles clicks on a product video holder, with mode choosing between hiding the controls,
 * replaying the video and pausing it.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class PdpVideoKypClickListener(
        private val holder: PDPVideoKYPHolder,
        private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {

            0 -> holder.showControls(false)

            1 -> {
                // The player is looked up with the old visiblePosition, so it is paused before
                // that position is overwritten in the next step.
                val exoPlayer =
                        holder.videoPlayer.getExoPlayer(holder.videoPlayer.visiblePosition)
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    }
                }
                holder.videoPlayer.visiblePosition = holder.getVideoPosition()
                holder.imgReplay.gone()
                // The replay icon is hidden before playback restarts, and isReplayClicked is set
                // only after playVideo returns.
                holder.playVideo(true)
                holder.isReplayClicked = true
            }

            else -> {
                holder.imgPlay.visible()
                holder.imgPause.gone()
                holder.pauseVideo()
            }
        }
    }

}
