package com.vallelia.ajio.services.data.Closet

import com.vallelia.ajio.services.data.Product.Product

/**
 * The closet card of the home screen: the saved products in their order, the price each code had
 * when it was saved (from the local store), when the latest one was saved, and whether any of them
 * has dropped in price since.
 */
class ClosetComponentModel(
    var closetItemsInOrder: List<Product>?,
    var closetPriceFromDb: HashMap<String, String>?,
    private var closetLatestMillis: Long,
    private var priceDrop: Boolean
) {
    fun getClosetLatestMillis(): Long = closetLatestMillis

    fun isPriceDrop(): Boolean = priceDrop
}
