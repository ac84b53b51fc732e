/*
 * Callbacks the home view holders receive to hand off a tapped link.
 */
package com.vallelia.ajio.flashsale.home

interface HomeFragmentCommunicator {
    fun toPLP(position: Int, landingUrl: String?)
    fun toWebView(position: Int, linkUrl: String?)
}
