package com.vallelia.ajio.data.repo

import com.vallelia.ajio.home.landingpage.widgets.LandingPageUtil
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

/**
 * The order lines shared by the order list screen and the home order cards, and the date range
 * the order list was last asked for (null: the server's default range).
 */
object OrderListFunctionalRepo {

    val orderList: ArrayList<OrderItemLine> = ArrayList()

    var currentOrderDateRangeKey: String? = null

    /** Refills orderList with the item lines of the history's orders; no history keeps it as it is. */
    fun parseResponse(orderHistory: OrderHistory?) {
        LandingPageUtil.parseOrderResponse(orderList, orderHistory)
    }
}
