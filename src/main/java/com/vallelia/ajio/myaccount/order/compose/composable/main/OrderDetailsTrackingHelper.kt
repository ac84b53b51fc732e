package com.vallelia.ajio.myaccount.order.compose.composable.main

/** The analytics action and label the order details send for their links. */
object OrderDetailsTrackingHelper {
    const val EVENT_ACTION_EXCHANGE_ORDER = "view exchange order"
    const val EVENT_LABEL_EXCHANGE_ORDER = "exchange order"
}
