/*
 * Callback for a tapped config row, given its entry and its adapter position.
 */
package com.vallelia.ajio.remoteconfig.devsettings

interface ItemClickListener {
    fun onClick(data: Data, position: Int)
}
