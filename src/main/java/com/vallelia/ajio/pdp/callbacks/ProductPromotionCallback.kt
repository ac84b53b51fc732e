package com.vallelia.ajio.pdp.callbacks

/**
 * Code and price are read-only; the best-price flag has a separate setter and getter.
 */
interface ProductPromotionCallback {

    val productCode: String

    val priceValue: Double

    val isOfferEnabled: Boolean

    fun setDisplayBestPrice(shouldDisplayBestPrice: Boolean)

    fun shouldDisplayBestPrice(): Boolean

}
