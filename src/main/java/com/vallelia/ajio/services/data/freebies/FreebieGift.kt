package com.vallelia.ajio.services.data.freebies

import java.io.Serializable

/**
 * A gift that comes free with the product: what it says, the free products it holds, and the
 * links to all its products and to its terms.
 */
data class FreebieGift(
    var description: String? = null,
    var detailsUrl: String? = null,
    var termsLink: String? = null,
    var productDetails: List<FreebieProductDetail>? = null
) : Serializable
