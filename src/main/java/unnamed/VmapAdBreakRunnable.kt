/*
 * Completes an ad break once its ads are ready. It logs the ad spot, the ad count and the
 * milliseconds elapsed since startTime, and builds a break tag with the builder. It passes that
 * tag and other updates to a_2, then asks the builder to generate the VMAP for the listener.
 */
package unnamed

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.e_2
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPBuilder
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPInfo
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPListener
import com.galsavik.jioads.vmapbuilder.a_2
import java.util.ArrayList

class VmapAdBreakRunnable(
    val adInfo: JioAdsVMAPInfo,
    val adList: ArrayList<*>?,
    val startTime: Long,
    val builder: JioAdsVMAPBuilder,
    val adView: JioAdView?,
    val vmapListener: JioAdsVMAPListener,
    val breakType: Int
) : Runnable {
    override fun run() {
        // breakType 0 selects the pre-roll path, which uses the "start" tag. Every other value
        // runs the post-roll path, which uses "end".
        when (breakType) {
            // Pre-roll break
            0 -> {
                // Elapsed time is the current wall-clock time minus startTime; for example, 1500
                // ms if startTime was taken 1.5 s earlier. A null adList is logged with size null.
                e_2.a.a("${adInfo.preRollAdspot}: Pre-roll completed adsize: ${adList?.size} and time taken:  ${System.currentTimeMillis() - startTime} MS")
                a_2.c(builder.generateADBreakTag("start", adList, adInfo.preRollAdspot, adView))
                a_2.g()?.onDestroy()
                a_2.b(null as JioAdView?)
                a_2.c(true)
                // generateVMAP runs last in both branches, after the break tag has been handed to
                // a_2.
                builder.generateVMAP(vmapListener)
            }
            // Post-roll break
            else -> {
                e_2.a.a("${adInfo.postRollAdspot}: Post roll completed & adsize: ${adList?.size} & time taken: ${System.currentTimeMillis() - startTime} MS")
                a_2.b(builder.generateADBreakTag("end", adList, adInfo.postRollAdspot, adView))
                a_2.e()?.onDestroy()
                a_2.a(null as JioAdView?)
                a_2.b(true)
                builder.generateVMAP(vmapListener)
            }
        }
    }
}
