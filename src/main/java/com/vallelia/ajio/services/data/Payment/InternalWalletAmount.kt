package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * One row of the order summary's wallet part: a selected internal wallet's name and the amount
 * of it used on this order.
 */
data class InternalWalletAmount(
    var name: String = "",
    var amount: Float = 0.0f
) : Serializable
