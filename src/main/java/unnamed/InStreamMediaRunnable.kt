/*
 * Runs one of three jobs on an in-stream video view, chosen by type: 0 points the media player at
 * the view's video URI and starts asynchronous preparation, 1 starts the progress reporter, and
 * any other value checks whether playback has stalled. The stall check compares the player's
 * current position with the view's last recorded position. When the position has not moved, it
 * asks the video event listener to start preparing again.
 */
package unnamed

import com.galsavik.jioads.instreamads.InstreamVideoView
import com.galsavik.jioads.util.AdsLogger

class InStreamMediaRunnable(
    @JvmField val videoView: InstreamVideoView,
    @JvmField val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val mediaPlayer = videoView.mediaPlayer
                if (mediaPlayer != null) {
                    // The view's context and URI must be non-null here, or the !! throws.
                    mediaPlayer.setDataSource(videoView.context!!, videoView.videoUri!!)
                }
                videoView.mediaPlayer?.prepareAsync()
            }
            1 -> videoView.setupProgressReporter()
            else -> {
                videoView.progressCheckPending = false
                val mediaPlayer = videoView.mediaPlayer
                if (mediaPlayer != null) {
                    // An unchanged, non-zero position since the last check means playback is stuck.
                    if (videoView.lastPosition != 0) {
                        if (mediaPlayer.currentPosition != 0) {
                            if (videoView.lastPosition == videoView.mediaPlayer!!.currentPosition) {
                                if (videoView.videoEventListener != null) {
                                    AdsLogger.log("After 3 Seconds, the video is still stuck. Going for onStartPrepare")
                                    val listener = videoView.videoEventListener ?: return
                                    listener.onStartPrepare(false, null, null)
                                }
                                return
                            }
                        }
                    }
                    // Reached when playback moved or either position was zero; the recorded
                    // position is what the next check compares against.
                    videoView.lastPosition = videoView.mediaPlayer!!.currentPosition
                    videoView.progressCheckPending = false
                } else {
                    AdsLogger.log("MediaPlayer is empty inside Runnable")
                }
            }
        }
    }
}
