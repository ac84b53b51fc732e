package com.vallelia.ajio.myaccount.ajiocash.datasource

/**
 * The remote config for refunds of cancelled orders: whether the refund details show, the text
 * shown for a business cancellation, while the refund is pending, and for cash-on-delivery orders
 * that get no refund.
 */
data class OrderCancellationRefundConfig(
    var enable: Boolean? = null,
    var businessCancellationReason: String? = null,
    var waitingForRefundInfo: String? = null,
    var noRefundCODTitle: String? = null,
    var noRefundCODDescription: String? = null
)
