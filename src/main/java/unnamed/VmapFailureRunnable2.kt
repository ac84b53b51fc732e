/*
 * Handles a failed pre-roll or post-roll ad fetch. It passes a message naming the ad spot and
 * error title to e_2.a.a and calls a_2.c or a_2.b with true. It then calls generateVMAP with the
 * listener.
 */
package unnamed

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPBuilder
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPInfo
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPListener

class VmapFailureRunnable2(
    private val adInfo: JioAdsVMAPInfo,
    private val error: JioAdError?,
    private val vmapBuilder: JioAdsVMAPBuilder,
    private val vmapListener: JioAdsVMAPListener,
    private val failureType: Int
) : Runnable {
    override fun run() {
        // failureType 0 selects the pre-roll branch, and every other value selects the post-roll
        // branch.
        when (failureType) {
            // pre-roll fetch failed
            0 -> {
                // If error is null, the message shows the text null for the title.
                com.galsavik.jioads.util.e_2.a.a("${adInfo.preRollAdspot}: Pre-roll fetching failed : ${error?.errorTitle}")
                com.galsavik.jioads.vmapbuilder.a_2.c(true)
                vmapBuilder.generateVMAP(vmapListener)
                return
            }
            // post-roll fetch failed
            else -> {
                com.galsavik.jioads.util.e_2.a.a("${adInfo.postRollAdspot}: Post-roll fetching failed ${error?.errorTitle}")
                com.galsavik.jioads.vmapbuilder.a_2.b(true)
                vmapBuilder.generateVMAP(vmapListener)
                return
            }
        }
    }
}
