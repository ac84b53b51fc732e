package unnamed

import com.galsavik.jioads.jioreel.adDetection.b_2
import com.galsavik.jioads.util.e_2

/**
 * Runnable to notify an ad change (kind 0) or the end of the ad media
 */
class AdEventRunnable2(
    val eventHandler: b_2,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 reports an ad change with a null argument; any other kind reports the end of
            // the ad media.
            0 -> {
                eventHandler.b().onAdChange(null)
                // Logged after the callback, so it only appears if the callback returns normally.
                e_2.a.a("SDK onAdChange ")
            }

            else -> {
                eventHandler.b().onAdMediaEnd()
                e_2.a.a("SDK onAdMediaEnd")
            }
        }
    }
}
