/*
 * Single-method callback handing the implementer a clicked link URL, possibly null.
 */
package com.vallelia.ajio.web

interface LinkClickListener {
    fun onPLPLinkClick(linkURL: String?)
}
