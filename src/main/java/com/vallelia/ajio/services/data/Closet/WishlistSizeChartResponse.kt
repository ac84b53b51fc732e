package com.vallelia.ajio.services.data.Closet

import java.io.Serializable

/**
 * The closet service's size charts for wishlisted products: for each product code, its size chart
 * page.
 */
data class WishlistSizeChartResponse(
    var sizeCharts: Map<String, String>? = null
) : Serializable
