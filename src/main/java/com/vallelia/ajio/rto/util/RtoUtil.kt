/*
 * Builds and sends an RTO dialog analytics event: the counts and returnId go into a Bundle that is
 * pushed with a fixed category and event name. It also holds the mutable flag isRtoDialogShown.
 */
package com.vallelia.ajio.rto.util

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp

object RtoUtil {

    const val EVENT: String = "rto_interactions"
    const val RTO_DATA: String = "rto_data"
    var isRtoDialogShown = false

    const val CATEGORY: String = "RTO delivery reason"
    private val newCustomEventsRevamp = AnalyticsManager.instance.newCustomEventsRevamp

    fun logRTODialogGAEvent(
        action: String = "", label: String = "", productCount: Int, attemptCount: Int, returnId: String, screenName: String, screenType: String
    ) {
        val bundle = Bundle()
        bundle.putInt("no_of_products", productCount)
        bundle.putInt("rto_attempts", attemptCount)
        // The return id is sent under the order_id key.
        bundle.putString("order_id", returnId)

        // screenName fills three consecutive arguments; action and label default to empty strings.
        newCustomEventsRevamp.newPushCustomEvent(
            CATEGORY,
            action,
            label,
            EVENT,
            screenName,
            screenName,
            screenName,
            bundle,
            screenType
        )
    }
}
