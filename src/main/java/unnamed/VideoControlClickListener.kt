/*
 * Handles taps on a home list item's video controls, delegating each action to the view holder.
 * Depending on switchField, a tap opens full screen, toggles the volume, or resumes the visible
 * video and logs a play event. The full-screen and volume actions take their context from the
 * holder's own views, not from the clicked view.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeListSubViewHolder
import com.vallelia.ajio.utility.getVideoName

/**
 * Click handler for the video controls of a [HomeListSubViewHolder]. [switchField] picks the action:
 * 0 and 1 open full screen, 2 toggles the volume, anything else resumes playback and logs a play event.
 */
class VideoControlClickListener(
    val homeListSubViewHolderLabeled: HomeListSubViewHolder,
    val switchField: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Modes 0 and 1 both open full screen; they differ only in which view supplies the
        // context, videoView or imgFullScreen.
        if (this.switchField != 0) {
            if (this.switchField == 1) {
                this.homeListSubViewHolderLabeled.openFullScreen(this.homeListSubViewHolderLabeled.imgFullScreen.context)
                return
            } else if (this.switchField == 2) {
                this.homeListSubViewHolderLabeled.toggleVolume(this.homeListSubViewHolderLabeled.imgVolume.context)
                return
            } else {
                // The was-playing flag is set before playback starts. Every player call is
                // null-safe, so nothing happens when multiVideoPlayer is null.
                this.homeListSubViewHolderLabeled.multiVideoPlayer?.setWasMediaPlayerPlaying(true)
                val multiVideoPlayer = this.homeListSubViewHolderLabeled.multiVideoPlayer
                // With no player, the position falls back to 0, but the chained call below is
                // still skipped.
                val visiblePosition = multiVideoPlayer?.visiblePosition ?: 0
                multiVideoPlayer?.getExoPlayer(visiblePosition)?.play()
                // The event is logged only when both the banner URL and the video name derived
                // from it are non-null; autoPlay counts as true only when it is explicitly true,
                // and null counts as false.
                this.homeListSubViewHolderLabeled.bannerData?.bannerUrl?.let { bannerUrl ->
                    getVideoName(bannerUrl)?.let { videoName ->
                        VideoComponentEvents.getInstance().logVideoPlayEvent(false, false, videoName, this.homeListSubViewHolderLabeled.bannerData?.videoSettings?.autoPlay == true)
                    }
                }
            }
        } else {
            this.homeListSubViewHolderLabeled.openFullScreen(this.homeListSubViewHolderLabeled.videoView.context)
        }
    }
}
