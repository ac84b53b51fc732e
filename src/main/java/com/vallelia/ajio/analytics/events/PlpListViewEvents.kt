package com.vallelia.ajio.analytics.events

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.services.data.Product.Product

/**
 * The events of the product list's list view: swiping through a product's images and switching
 * between the list and the grid.
 */
class PlpListViewEvents private constructor() {

    /** A product's image carousel moved from [previousPosition] to [currentPosition]. */
    fun logImageInteractEvents(currentPosition: Int, previousPosition: Int, item: Any?) {
        val customEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
        val screenName = AnalyticsManager.getInstance().gtmEvents.getScreenName()
        val direction = if (currentPosition > previousPosition) "image swipe left" else "image swipe right"
        customEvents.newPushCustomEvent(
            EVENT_CATEGORY, direction, (item as? Product)?.code ?: "", "plp_list_view_interaction",
            screenName, screenName
        )
    }

    /** The list/grid toggle was tapped while the list showed [viewType]. */
    fun logToggleButtonClickEvent(viewType: PLPViewType?) {
        val customEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
        val screenName = AnalyticsManager.getInstance().gtmEvents.getScreenName()
        val label = if (viewType == PLPViewType.LIST) "switch to grid view" else "switch to list view"
        customEvents.newPushCustomEvent(
            EVENT_CATEGORY, "view toggle click", label, "plp_list_view_interaction", screenName, screenName
        )
    }

    companion object {
        private const val EVENT_CATEGORY = "plp list view interactions"
        private val instance = PlpListViewEvents()

        @JvmStatic
        fun getInstance(): PlpListViewEvents = instance
    }
}
