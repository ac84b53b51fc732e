package com.vallelia.ajio.data.repo

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp

/**
 * Function that returns the NewCustomEventsRevamp instance of the AnalyticsManager.
 */
internal object NewCustomEventsRevampProvider : () -> NewCustomEventsRevamp {
    override fun invoke(): NewCustomEventsRevamp {
        // Looked up on every call rather than stored, so each caller gets the manager's current
        // instance.
        return AnalyticsManager.getInstance().newCustomEventsRevamp
    }
}
