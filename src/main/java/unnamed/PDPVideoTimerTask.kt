/*
 * Step 0 resumes the holder's video playback. Any other step is a one-second tick that counts
 * seconds on the holder.
 */
package unnamed

import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder
import com.vallelia.ajio.utility.AppUtils

class PDPVideoTimerTask(val holder: PDPVideoKYPHolder, val currentStep: Int) : Runnable {
    override fun run() {
        if (currentStep == 0) {
            holder.updatePlayback(true)
            return
        }
        holder.elapsedSeconds++
        holder.handler.postDelayed(holder.timerRunnable, 1000)
        val seconds2send = 5L
        val seconds2wait = 3L
        val timeSpentInPdp = holder.elapsedSeconds
        // When elapsedSeconds reaches 3 or 4, the pending tick is removed and a watch event is
        // logged. For example, the tick that moves the count from 2 to 3 cancels the next tick.
        if (timeSpentInPdp in seconds2wait until seconds2send) {
            holder.handler.removeCallbacks(holder.timerRunnable)
            VideoComponentEvents.getInstance().logVideoWatchEvent(false, "${holder.videoId}", false, holder.videoEventInfo, "pdp_video_interactions", "pdp_screen_interaction")
        }
        // With TalkBack on and at least 3 seconds passed, the video is muted, and
        // isTalkbackHandled stops this from repeating.
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() && holder.elapsedSeconds >= 3 && !holder.isTalkbackHandled) {
            holder.isTalkbackHandled = true
            holder.updateMute(true)
        }
    }
}
