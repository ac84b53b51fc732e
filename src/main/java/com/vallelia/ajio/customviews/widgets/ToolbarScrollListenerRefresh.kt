/*
 * A single callback that takes a flag telling whether a scroll occurred.
 */
package com.vallelia.ajio.customviews.widgets

interface ToolbarScrollListenerRefresh {

    fun handleOnScroll(isScrolled: Boolean)
}
