package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * One row of a product's price details on the details page: its label, a line under it, and the
 * price and the discounted price as number text (either may be missing).
 */
data class PriceBreakUp(
    var label: String? = null,
    var description: String? = null,
    var price: String? = null,
    var discountedPrice: String? = null
) : Serializable
