/*
 * Single-method callback that passes size-chart visibility as a plain Int.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface PDPCarouselInfoSetter {
    fun setSizeChartVisibility(sizeChartVisibility: Int)
}
