/*
 * Forwards the metadata to the object returned by owner.b(): type 0 calls onAdMediaStart, and any
 * other type calls onAdChange.
 */
package unnamed

import com.galsavik.jioads.jioreel.adDetection.a_2
import com.galsavik.jioads.jioreel.data.JioReelAdMetaData

class AdEventRunnable(private val owner: a_2, private val metaData: JioReelAdMetaData, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> owner.b().onAdMediaStart(metaData)
            else -> owner.b().onAdChange(metaData)
        }
    }
}
