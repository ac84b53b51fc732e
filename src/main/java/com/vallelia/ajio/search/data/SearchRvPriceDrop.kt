/*
 * Carries a product code with its current price, both raw and formatted.
 */
package com.vallelia.ajio.search.data

data class SearchRvPriceDrop(
    val currentPrice: String,
    val currentPriceFormat: String,
    val productCode: String
)
