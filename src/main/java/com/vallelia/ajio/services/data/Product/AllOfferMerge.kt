package com.vallelia.ajio.services.data.Product

import com.vallelia.ajio.services.data.Offers.BankOfferItem

/**
 * One card of the product page's offers carousel: either the coupon offers or the bank offers
 * (the other list is null).
 */
data class AllOfferMerge(
    val promotionOffers: ArrayList<ProductPromotion>?,
    val bankOffers: ArrayList<BankOfferItem>?
)
