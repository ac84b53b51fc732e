/*
 * Callback for a PDP full-screen video that receives elapsed playback in milliseconds. It updates
 * accessibility and logs one watch event once more than two whole seconds have passed.
 */
package unnamed

import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.pdp.fragment.PDPVideoPlayerFullScreenFragment
import com.vallelia.ajio.utility.getVideoName
import java.util.concurrent.TimeUnit

class VideoWatchTimeLambda
    (
private val
fragment: PDPVideoPlayerFullScreenFragment,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as Long

        // toSeconds truncates, so 2999 ms gives 2 and does not log, while 3000 ms gives 3 and
        // does. The flag is set first so that repeated ticks after the threshold are ignored.
        if (TimeUnit.MILLISECONDS.toSeconds(p1) > 2 && !fragment.isVideoWatchLogged) {
            fragment.isVideoWatchLogged = true
            fragment.handleAccessiblity()
            VideoComponentEvents.getInstance().logVideoWatchEvent(true, fragment.videoUrl.getVideoName(), false, fragment.watchEventDetail, "video_banner_interactions", "video_screen_interaction")
        }

        return Unit
    }
}
