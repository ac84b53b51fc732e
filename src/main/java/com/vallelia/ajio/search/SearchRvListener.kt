/*
 * Callbacks from recently-searched items: open a product, delete an entry, report a price.
 */
package com.vallelia.ajio.search

interface SearchRvListener {
    fun navigateToPDP(productCode: String)
    fun deleteRvEntry(prodCode: String, position: Int, notifyView: Boolean)
    fun updatePrice(priceValue: String, productCode: String)
}
