package com.vallelia.ajio.pdp

import android.os.Bundle
import com.vallelia.ajio.services.data.Product.Product
import java.io.Serializable

/**
 * What opens a product page: the product (its code, or the product itself from a list), the store
 * and tab it was opened from, and where the shopper came from (search text, deep link, campaign).
 * It travels as a Serializable fragment argument under "PDP_DATA".
 */
class PDPExtras(
    var sourcePage: String? = null,
    storeID: String? = null,
    var listName: String? = null,
    var categoryName: String? = null,
    var forceGetDelivery: Boolean = false,
    var utmSource: String? = null,
    var productCode: String? = null,
    var product: Product? = null,
    var tabType: Int = 0,
    var historySearchText: String? = null,
    var searchQuery: String? = null,
    var isSearchRv: Boolean = false,
    var isHalfPDP: Boolean = false,
    var halfPDPSelectedSize: String? = null,
    var categoryId: String? = null,
    @Transient var notificationBundle: Bundle? = null
) : Serializable {

    var storeId: String? = storeID

    /** The search that redirected to this page; a deep link passes it as the category name. */
    val searchRedirected: String?
        get() = categoryName

    /** The page a home deep link opens instead (e.g. "SHOW_CART"), its link, and whether a tap opened it. */
    var pagetype: String? = null
    var url: String? = null
    var userTap: Boolean? = null
    /** Whether opening that page drops the screens stacked in its tab. */
    var clearTabStack: Boolean? = null

    class Builder {
        private val extras = PDPExtras()

        fun productCode(productCode: String?) = apply { extras.productCode = productCode }
        fun product(product: Product?) = apply { extras.product = product }
        fun storeId(storeId: String?) = apply { extras.storeId = storeId }
        fun tabType(tabType: Int) = apply { extras.tabType = tabType }
        fun historySearchText(historySearchText: String?) = apply { extras.historySearchText = historySearchText }
        fun isSearchRv(isSearchRv: Boolean) = apply { extras.isSearchRv = isSearchRv }
        fun setSearchQuery(searchQuery: String?) = apply { extras.searchQuery = searchQuery }

        fun build(): PDPExtras = extras
    }
}
