package com.vallelia.ajio.myaccount.order.ccbundledata

import com.vallelia.ajio.services.data.Cart.CartEntry
import java.io.Serializable

/**
 * What the item detail screen of customer care is opened with: the item's entry.
 */
data class CcItemDetailData(val cartEntry: CartEntry?) : Serializable
