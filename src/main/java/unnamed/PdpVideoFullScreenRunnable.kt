/*
 * Runs one of two jobs for a PDP full-screen video fragment, picked by mode: 0 calls
 * playOrPause(true), and any other value is a one-second timer tick.
 */
package unnamed

import com.vallelia.ajio.pdp.fragment.PDPVideoPlayerFullScreenFragment

class PdpVideoFullScreenRunnable(val fragment: PDPVideoPlayerFullScreenFragment, val mode: Int): Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                fragment.playOrPause(true)
            }
            else -> {
                // counts elapsed seconds and schedules the next tick
                fragment.elapsedSeconds += 1L
                fragment.handler.postDelayed(fragment.timerRunnable, 1000L)
            }
        }
    }
}
