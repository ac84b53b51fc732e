package com.vallelia.ajio.myaccount.order.ccbundledata

import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import java.io.Serializable

/**
 * What the customer-care item picker lists: the entries of the order the user needs help with.
 */
data class CcItemListData(val cartOrder: CartOrder?) : Serializable {
    val entries: List<CartEntry>
        get() = cartOrder?.entries.orEmpty()
}
