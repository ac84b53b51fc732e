/*
 * Callback that passes the position of a clicked filter item.
 */
package com.vallelia.ajio.flashsale.plp.listener

interface FSPLPFilterListener {
    fun onFilterClick(position: Int)
}
