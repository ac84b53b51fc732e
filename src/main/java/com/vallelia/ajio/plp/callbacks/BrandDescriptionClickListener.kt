/*
 * Declares two callbacks: a read-more click and a click carrying a URL string.
 */
package com.vallelia.ajio.plp.callbacks

interface BrandDescriptionClickListener {
    fun onReadMoreClick()

    fun onLinkUrlClick(url:String)
}
