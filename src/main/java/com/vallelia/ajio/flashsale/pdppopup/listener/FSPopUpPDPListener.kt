/*
 * Callback that a size chip invokes with its bound position when a clickable size is tapped.
 */
package com.vallelia.ajio.flashsale.pdppopup.listener

interface FSPopUpPDPListener {
    fun sizeClickListener(position: Int)
}
