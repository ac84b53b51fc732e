package com.vallelia.ajio.services.data.Product

/**
 * What a sale listing's analytics events carry for one product: whether it has an offer, the offer
 * price and, before the sale, the revealed discount.
 */
data class SaleGAData(
    val isOfferPresent: Boolean,
    val offerPrice: String?,
    val discountPercent: String?
)
