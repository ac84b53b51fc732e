/*
 * Declares one callback that receives the clicked footer link as a string.
 */
package com.vallelia.ajio.plp.callbacks

interface LuxeFooterClickListener {
    fun onFooterClick(link: String)
}
