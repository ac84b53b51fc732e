/*
 * Runs one player refresh per type: 0 updates the progress bar, any other value updates the
 * duration.
 */
package unnamed

import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer

class PlayerUpdateRunnable(val player: AjioVideoPlayer, val type: Int) : Runnable {

    override fun run(
    ) {
        when (type) {
            0 -> {
                player.updateProgressBar()
            }

            else -> {

                player.updateDuration()

            }
        }
    }
}
