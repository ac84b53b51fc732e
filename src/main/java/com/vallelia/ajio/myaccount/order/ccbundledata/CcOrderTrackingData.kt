package com.vallelia.ajio.myaccount.order.ccbundledata

import com.vallelia.ajio.services.data.Order.CartOrder
import java.io.Serializable

/**
 * What the order tracking screen of customer care is opened with: the order tracked.
 */
data class CcOrderTrackingData(val cartOrder: CartOrder?) : Serializable
