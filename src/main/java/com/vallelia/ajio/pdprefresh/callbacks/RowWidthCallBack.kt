/*
 * Single-method callback that takes a row width as an Int to set the arrows.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface RowWidthCallBack {
    fun setArrowsAsPerWidth(rowWidth: Int)
}
