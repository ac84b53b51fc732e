package com.vallelia.ajio.services.data.returnexchange

import com.vallelia.ajio.services.data.Order.OrderAmount
import java.io.Serializable

/**
 * One return or exchange request as the server confirms it: its exchange request code and the
 * amount returned, with its luxe share.
 */
data class ReturnExchange(
    val exchangeRequestCode: String? = null,
    val totalPrice: OrderAmount? = null,
    val luxeTotalPrice: OrderAmount? = null
) : Serializable
