package com.vallelia.ajio.services.data.Closet

import java.io.Serializable

/**
 * Asks the closet service for the size charts of wishlisted products, by their product codes.
 */
data class WishListSizeChartRequestBody(
    var productCodes: List<String>? = null
) : Serializable
