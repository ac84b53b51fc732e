package com.vallelia.ajio.services.data.freebies

import java.io.Serializable

/**
 * A gift with purchase offered on a product: the products given free, its description, the page
 * listing them all and its terms.
 */
data class FreebieGift(
    var productDetails: List<FreebieProductDetail>? = null,
    var description: String? = null,
    var detailsUrl: String? = null,
    var termsLink: String? = null
) : Serializable
