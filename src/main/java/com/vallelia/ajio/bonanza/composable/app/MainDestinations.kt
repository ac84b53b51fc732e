/*
 * Route strings for the bonanza navigation graph.
 */
package com.vallelia.ajio.bonanza.composable.app

object MainDestinations {
    const val BENEFITS_ROUTE = "benefits"
    const val HOME_ROUTE = "home"
    const val FILTERS_ROUTE = "filters"
    const val SALE_ENDED_ROUTE = "sale_ended"
    /**
     * This route template holds a {screenName} placeholder argument.
     */
    const val FINISH_ROUTE = "finish/{${BonanzaRouteConstants.SCREEN_NAME}}"
    /**
     * This is FINISH_ROUTE's literal prefix, without the placeholder.
     */
    const val FINISH_PARAM_ROUTE = "finish/"
}
