/*
 * Serializable snapshot of a product, its image URL and adapter position, with tab, search text
 * and store id added later through setExtraInfo.
 */
package com.vallelia.ajio.plp

import com.vallelia.ajio.services.data.Product.Product
import java.io.Serializable

data class PlpPeek(val product: Product, val imageUrl: String, val adapterPosition: Int) : Serializable {
    /**
     * These fields are declared in the body, so equals and hashCode ignore them.
     */
    var tabType = 0
    var searchHistoryText: String? = null
    var storeId: String? = null

    fun setExtraInfo(tabType: Int, searchHistoryText: String?, storeId: String?) {
        this.tabType = tabType
        this.searchHistoryText = searchHistoryText
        this.storeId = storeId
    }
}
