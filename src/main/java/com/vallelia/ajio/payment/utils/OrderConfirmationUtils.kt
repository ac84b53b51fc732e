package com.vallelia.ajio.payment.utils

import android.os.Bundle

/**
 * Helpers of the order confirmation screen's events.
 */
object OrderConfirmationUtils {

    /**
     * The event data of the earned points events: a new bundle with the entries of eventMap (none
     * when it is null), so the caller's map is not changed by the event.
     */
    @JvmStatic
    fun getBundleForEarnedPoints(eventMap: Bundle?): Bundle {
        val bundle = Bundle()
        if (eventMap != null) {
            bundle.putAll(eventMap)
        }
        return bundle
    }
}
