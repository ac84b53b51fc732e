package com.vallelia.ajio.payment.view

/**
 * Where the internal-wallet rows stand in the payment list (first and last position) and the rows
 * that replace them.
 */
data class InternalWalletViewInfo(
    val firstPosition: Int,
    val lastPosition: Int,
    val views: ArrayList<RvData>
)
