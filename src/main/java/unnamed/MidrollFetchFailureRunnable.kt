/*
 * A Runnable that carries seven untyped arguments and casts them according to type. Type 0 handles
 * one failed midroll ad fetch: it logs the failure, increments a counter of answered cue points
 * and, once every cue point has been answered, generates the VMAP through the builder and
 * listener. It then destroys that fetch's ad view. Any other type passes the seven values, after
 * casting, to SdkTracker.c.
 */
package unnamed

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.e_2
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPBuilder
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPInfo
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPListener
import com.galsavik.jioads.vmapbuilder.a_2
import `in`.juspay.hypersdk.core.SdkTracker
import java.io.Serializable
import kotlin.jvm.internal.Ref

class MidrollFetchFailureRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Serializable?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The casts depend on the order in which the caller packed the arguments; first,
                // fourth, fifth and sixth must be non-null, or the cast fails.
                val jioAdsVMAPInfo = first as JioAdsVMAPInfo
                val position = second as Int?
                val jioAdError = third as JioAdError?
                val intRef = fourth as Ref.IntRef
                val builder = fifth as JioAdsVMAPBuilder
                val listener = sixth as JioAdsVMAPListener
                val jioAdView = seventh as JioAdView?
                e_2.a.a("${jioAdsVMAPInfo.midRollAdspot}: Fetching midroll for $position is failed ${jioAdError?.errorTitle}")
                // This is a pre-increment on a counter shared through Ref.IntRef. With three cue
                // points, the third call makes count 3 and the equality test passes. Because the
                // counter only rises by one at a time here, this branch generates the VMAP at most
                // once. cuePoints must be non-null, or !! throws.
                val count = ++intRef.element
                // Once every cue point has been answered, the VMAP is built
                if (count == jioAdsVMAPInfo.cuePoints!!.size) {
                    a_2.a(true)
                    JioAdsVMAPBuilder.`access$generateVMAP`(builder, listener)
                }
                // The ad view used for this fetch is destroyed whether or not the VMAP was
                // generated.
                jioAdView?.onDestroy()
            }
            else -> SdkTracker.c(
                first as SdkTracker?,
                second as String?,
                third as String?,
                fourth as Throwable?,
                fifth as String?,
                sixth as String?,
                seventh as String?
            )
        }
    }
}
