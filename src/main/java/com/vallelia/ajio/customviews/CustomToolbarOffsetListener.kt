/*
 * Callback reporting a scroll, flagged with whether it reached full scroll.
 */
package com.vallelia.ajio.customviews

interface CustomToolbarOffsetListener {
    fun onScrolled(isFullScroll: Boolean)
}
