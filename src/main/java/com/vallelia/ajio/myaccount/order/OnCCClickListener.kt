/*
 * Single click callback carrying the clicked object and an Int view type.
 */
package com.vallelia.ajio.myaccount.order

interface OnCCClickListener {
    fun onViewItemClick(obj: Any?, viewType: Int)
}
