/*
 * A Runnable whose behaviour is chosen by mode. In mode 0 it is a once-per-second watch counter on
 * a PDP discover brand holder. Each run adds one to watchedSeconds and reschedules
 * holder.watchTimer. It logs a video watch event and stops rescheduling when the count is 3 or 4,
 * and it starts talkback playback handling once when talkback is on. Any other mode calls
 * runDelayedUpdate(true).
 */
package unnamed

import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder
import com.vallelia.ajio.utility.AppUtils

class VideoWatchTimer(val holder: PDPDiscoverBrandHolder, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                holder.watchedSeconds += 1
                // The repost comes before the check below, so removeCallbacks cancels the run just
                // queued; for example, at watchedSeconds 3 the event is logged and ticking stops.
                holder.handler.postDelayed(holder.watchTimer, 1000)
                if (holder.watchedSeconds >= 3 && holder.watchedSeconds < 5) {
                    holder.handler.removeCallbacks(holder.watchTimer)
                    VideoComponentEvents.getInstance().logVideoWatchEvent(
                        false,
                        holder.videoId.toString(),
                        false,
                        holder.videoName,
                        "pdp_video_interactions",
                        "pdp_screen_interaction"
                    )
                }
                if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() && holder.watchedSeconds >= 3 && !holder.talkbackHandled) {
                    // The flag is set first, so later ticks skip this block once playback has been
                    // handled.
                    holder.talkbackHandled = true
                    holder.handleTalkbackPlayback(true)
                }
            }
            else -> {
                holder.runDelayedUpdate(true)
            }
        }

    }

}
