/*
 * Callbacks keyed by product code for navigation, price updates and deleting an entry at a
 * position.
 */
package com.vallelia.ajio.search.listener

interface SearchRvListener {
    fun navigateToPDP(productCode : String)
    fun updatePrice(priceValue : String, productCode : String)
    fun deleteRvEntry(prodCode: String, position : Int, notifyView : Boolean)
}
