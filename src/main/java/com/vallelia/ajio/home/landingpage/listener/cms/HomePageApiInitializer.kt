/*
 * Asks the implementer to load product widget data for the given product ids.
 */
package com.vallelia.ajio.home.landingpage.listener.cms

interface HomePageApiInitializer {
    fun getProductWidgetData(productIds: String?)
}
