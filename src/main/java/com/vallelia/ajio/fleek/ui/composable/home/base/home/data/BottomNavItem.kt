package com.vallelia.ajio.fleek.ui.composable.home.base.home.data

import androidx.annotation.DrawableRes

/**
 * One tab of the Fleek bottom bar: its label, the route it opens (url), the remote icons for the
 * selected and unselected states, and the drawables shown while they load or when they fail.
 */
data class BottomNavItem(
    val name: String,
    val url: String,
    val activeImageUrl: String? = null,
    val inactiveImageUrl: String? = null,
    @DrawableRes val activeFallBackImage: Int,
    @DrawableRes val inActiveFallBackImage: Int
) {
    /** The navigation route of the tab: its url. */
    val route: String get() = url
}
