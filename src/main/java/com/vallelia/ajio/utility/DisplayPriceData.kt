/*
 * Plain holder for a price's original cost, discount percentage and view text.
 */
package com.vallelia.ajio.utility

data class DisplayPriceData(
    var originalCost: String,
    var discountPercentage: String,
    val viewText: String
)
