package com.vallelia.ajio.home.category.revamp.compose.Utils

import com.vallelia.ajio.analytics.AnalyticsManager
import unnamed.AnalyticsHelper

/**
 * Analytics of the category menu: a tap on a category (a navigation click on the current screen)
 * and the menu's screen view.
 */
object CategoryRevampEventLogger {

    @JvmStatic
    fun logButtonTap(categoryName: String?) {
        val manager = AnalyticsManager.getInstance()
        val events = manager.newCustomEventsRevamp
        events.newPushCustomEvent(
            events.EC_USER_INTERACTION, "nav click", categoryName, "navigation_click",
            manager.screenName, manager.screenType, manager.previousScreenName, null,
            manager.previousScreenType
        )
    }

    @JvmStatic
    fun logScreenViewEvent(screenName: String) {
        AnalyticsHelper.logScreenEvent(AnalyticsManager.Companion, screenName, null)
    }
}
