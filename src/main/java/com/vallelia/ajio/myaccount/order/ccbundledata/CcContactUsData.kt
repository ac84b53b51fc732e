package com.vallelia.ajio.myaccount.order.ccbundledata

import com.vallelia.ajio.services.data.Order.CartOrder
import java.io.Serializable

/**
 * What the contact-us screen of customer care is opened with: the order the user contacts support about.
 */
data class CcContactUsData(val cartOrder: CartOrder?) : Serializable
