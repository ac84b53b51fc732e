package com.vallelia.ajio.analytics

import android.os.Bundle

/** GA for CleverTap's in-app pop-ups, whose links carry an "inAppPopUp" query parameter. */
object ClevertapGAUtils {

    /**
     * Sends a tapped pop-up link's query parameters ([bundle], one entry per parameter) as one
     * custom event on the current screen, labelled with the pop-up's "inAppPopUp" value.
     */
    @JvmStatic
    fun pushQueryParamsToGA(bundle: Bundle) {
        val manager = AnalyticsManager.getInstance()
        manager.newCustomEventsRevamp.newPushCustomEvent(
            "in app popup", "click", bundle.getString("inAppPopUp"), "in_app_popup_interactions",
            manager.getCurrentScreenName(), AnalyticsManager.getScreenType(), bundle = bundle
        )
    }
}
