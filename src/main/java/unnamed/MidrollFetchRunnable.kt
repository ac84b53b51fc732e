/*
 * Handles one cue point. It appends that point's midroll ad-break tag to the text held by a_2,
 * counts the point in the shared midrollCount, and destroys its ad view. The run that brings the
 * count up to the number of cue points calls a_2.a(true) and generates the VMAP for the listener.
 */
package unnamed

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.e_2
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPBuilder
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPInfo
import com.galsavik.jioads.vmapbuilder.JioAdsVMAPListener
import com.galsavik.jioads.vmapbuilder.a_2
import kotlin.jvm.internal.Ref

/**
 * Adds the midroll ad break for one cue point and, once every cue point is done,
 * builds the VMAP for the listener.
 */
class MidrollFetchRunnable(
    val cuePoint: Int?,
    val builder: JioAdsVMAPBuilder,
    val info: JioAdsVMAPInfo,
    val adBreaks: ArrayList<*>?,
    val adView: JioAdView?,
    val midrollCount: Ref.IntRef,
    val startTime: Long,
    val listener: JioAdsVMAPListener,
) : Runnable {
    override fun run() {
        // A null, zero or negative cue point does nothing and is not counted.
        if (cuePoint != null && cuePoint > 0) {
            val formatted = builder.getFormattedTime(cuePoint)
            val logger = e_2.a
            logger.a(info.midRollAdspot + ": Formatted cue points " + formatted)
            val cached = a_2.b()
            // The first tag starts the text; each later tag is appended to what a_2.b() already
            // holds.
            a_2.a(
                if (cached == null) builder.generateADBreakTagForMidroll(formatted, adBreaks, info.midRollAdspot, adView)
                else a_2.b() + builder.generateADBreakTagForMidroll(formatted, adBreaks, info.midRollAdspot, adView)
            )
            logger.a(info.midRollAdspot + ": Fetching midroll for " + formatted + " is success & adsize: " + adBreaks?.size)
            midrollCount.element += 1
            a_2.c().remove(adView)
            adView?.onDestroy()
            // The check is for equality, so only the run that reaches the exact count generates
            // the VMAP; a null cuePoints throws.
            if (midrollCount.element == info.cuePoints!!.size) {
                logger.a(info.midRollAdspot + ": Midroll fetch for all cue points is completed and time taken:  " + (System.currentTimeMillis() - startTime) + " MS")
                a_2.a(true)
                builder.generateVMAP(listener)
            }
        }
    }
}
