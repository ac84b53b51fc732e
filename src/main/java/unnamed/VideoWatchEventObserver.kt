/*
 * Logs one watch event for a video banner once its observed playback position passes two seconds,
 * and the fragment's flag keeps it to a single time. When the talkback check passes and the user
 * has not muted, volume is set to zero first.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.videoPlayer.ui.AjioExoPlayerFragment
import java.util.concurrent.TimeUnit

internal class VideoWatchEventObserver(private val fragment: AjioExoPlayerFragment) : Observer<Long?> {
    override fun onChanged(t: Long?) {
        // Whole seconds are truncated, so 2,999 ms gives 2 and does not count, and 3,000 ms is the
        // first value that does.
        if (TimeUnit.MILLISECONDS.toSeconds(t!!) > 2 && !fragment.isWatchEventLogged) {
            fragment.isWatchEventLogged = true
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() && !fragment.isUserMuted) {
                fragment.ajioVideoPlayer?.player?.volume = 0F
                fragment.videoModel?.muteOnMinimizedScreen = false
                fragment.manageMuteUnmute()
            }
            VideoComponentEvents.getInstance().logVideoWatchEvent(
                false,
                fragment.bannerData?.bannerUrl?.getVideoName() ?: "",
                fragment.ajioVideoPlayer?.shouldAutoPlay(fragment.bannerData?.videoSettings) == true,
                fragment.videoPosition,
                "video_banner_interactions",
                "landing_screen_interactions"
            )
        }
    }
}
