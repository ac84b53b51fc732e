/*
 * Reports a tap on a pager item by its position.
 */
package com.vallelia.ajio.pdp.callbacks

interface PDPPagerItemClickListener {
    fun onItemClicked(position: Int)
}
