package com.vallelia.ajio.services.data.Order

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import java.io.Serializable

/**
 * One item of an order as the order-details screen shows it: its cart entry and line, the
 * consignment it ships in, the address it is picked up from (exchanges), its cancellation refund
 * and the status, rating, return and packet numbers read from them.
 */
data class SelectedOrderItem(
    var cartEntry: CartEntry? = null,
    var orderDetailLineItem: OrderDetailLineItem? = null,
    var consignment: Consignment? = null,
    var cartDeliveryAddress: CartDeliveryAddress? = null,
    var cancelledRefundDetails: RefundDetails? = null,
    var orderStatus: String? = null,
    var isExchangeOrder: Boolean? = null,
    var productRating: Int? = null,
    var quantity: Int? = null,
    var returnId: String? = null,
    var forwardPacketNumber: String? = null,
    var transactionId: String? = null,
    var sbiData: SbiData? = null
) : Serializable
