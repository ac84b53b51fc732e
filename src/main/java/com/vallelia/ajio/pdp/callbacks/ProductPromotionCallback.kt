/*
 * Lets promotion code read a product's code, price and offer state, and read or set whether the
 * best price is shown.
 */
package com.vallelia.ajio.pdp.callbacks

interface ProductPromotionCallback {

    fun getProductCode(): String

    fun getPriceValue(): Double

    fun isOfferEnabled(): Boolean

    fun setDisplayBestPrice(shouldDisplayBestPrice: Boolean)

    fun shouldDisplayBestPrice(): Boolean

}
