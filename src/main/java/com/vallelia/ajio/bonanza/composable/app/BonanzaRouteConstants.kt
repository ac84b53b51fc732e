/*
 * Holds the navigation argument key that MainDestinations puts in its finish route.
 */
package com.vallelia.ajio.bonanza.composable.app

object BonanzaRouteConstants {
    const val SCREEN_NAME = "screenName"
}
