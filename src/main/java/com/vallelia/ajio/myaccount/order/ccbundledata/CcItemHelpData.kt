package com.vallelia.ajio.myaccount.order.ccbundledata

import com.vallelia.ajio.services.data.Cart.CartEntry
import java.io.Serializable

/**
 * What the help screen of one item is opened with: the order and the item's entry.
 */
data class CcItemHelpData(val cartEntry: CartEntry?) : Serializable
