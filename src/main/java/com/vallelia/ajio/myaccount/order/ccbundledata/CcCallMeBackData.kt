package com.vallelia.ajio.myaccount.order.ccbundledata

import com.vallelia.ajio.services.data.Order.CartOrder
import java.io.Serializable

/**
 * What the call-me-back request is opened with: the order the call is about.
 */
data class CcCallMeBackData(val cartOrder: CartOrder?) : Serializable
