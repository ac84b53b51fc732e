/*
 * Holds route strings for the app's screens, including one brand route template that carries a
 * query argument.
 */
package com.vallelia.ajio.fleek.ui.destination

object Destination {
    const val FLEEK_SPLASH_SCREEN_VIEW_ROUTE = "splash-screen"
    const val FLEEK_ONBOARDING_SCREEN_VIEW_ROUTE = "onboarding"
    const val FLEEK_HOME_SCREEN_VIEW_ROUTE = "home"
    const val FLEEK_ALL_BRANDS_VIEW_ROUTE = "brands"
    const val ROUTE_ARG_CONSTANT_BRAND_ID = "brandId"
    /**
     * Expands to "brand?brandId={brandId}"; the braced part is a placeholder named by the constant
     * above.
     */
    const val FLEEK_BRAND_SCREEN_VIEW_ROUTE_ARGS =
        "brand?${ROUTE_ARG_CONSTANT_BRAND_ID}={$ROUTE_ARG_CONSTANT_BRAND_ID}"
}
