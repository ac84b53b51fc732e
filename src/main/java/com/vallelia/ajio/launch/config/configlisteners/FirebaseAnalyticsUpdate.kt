/*
 * Re-applies analytics settings and rebuilds the API URL map each time remote config is fetched
 * and activated, all from onConfigUpdated.
 */
package com.vallelia.ajio.launch.config.configlisteners

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.services.helper.UrlHelper

class FirebaseAnalyticsUpdate: AppConfigListener {
    /**
     * Fetched once when the listener is built and reused on every config update; JvmField exposes
     * it to Java as a plain field.
     */
    @JvmField
    val firebaseEvents = FirebaseEvents.getInstance()
    override fun onConfigUpdated() {
        firebaseEvents.setPlatform()
        firebaseEvents.updatePDPUserExperiment()
        firebaseEvents.updateNotificationVariant()
        firebaseEvents.updateFreqHours()
        UrlHelper.getInstance().initApiHashMap(AJIOApplication.getContext())
    }
}
