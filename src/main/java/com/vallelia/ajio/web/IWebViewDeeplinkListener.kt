/*
 * Single-method callback through which an implementer is asked to launch home.
 */
package com.vallelia.ajio.web

interface IWebViewDeeplinkListener {

    fun launchHome()
}
