/*
 * Observer for a full-screen video fragment that receives the playback timer. On each value it
 * shows the time left, and it logs a single watch event once at least 2 units remain before the
 * banner's duration.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil

class VideoDurationObserver(private val fragment: AjioVideoPlayerFullScreenFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A null or non-Long value makes this cast throw.
        val timer = it as Long
        fragment.txtDuration.text = AjioVideoUtil.calculateTimeLeft(timer)
        val duration = fragment.bannerData?.duration
        // With a duration of 30, a timer of 28 logs (30 - 28 = 2) but 29 does not. The fragment
        // flag means the event is logged only once per fragment, and nothing is logged while
        // bannerData or its duration is null.
        if (duration != null && duration.toLong() - timer >= 2 && !fragment.isVideoWatchLogged) {
            fragment.isVideoWatchLogged = true
            VideoComponentEvents.getInstance().logVideoWatchEvent(true, fragment.bannerData?.bannerUrl?.getVideoName().orEmpty(), fragment.ajioVideoPlayer.shouldAutoPlay(fragment.bannerData?.videoSettings), fragment.watchEventDetail, "video_banner_interactions", "video_screen_interaction")
        }
    }
}
