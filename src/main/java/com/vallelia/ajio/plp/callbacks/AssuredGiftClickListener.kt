/*
 * Declares one no-argument callback, onViewGiftClick, for implementers to handle.
 */
package com.vallelia.ajio.plp.callbacks

interface AssuredGiftClickListener {

    fun onViewGiftClick()
}
