package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/** An amount the order services return as a number: its value and how it is shown. */
data class OrderAmount(
    val value: Float = 0f,
    val currencyIso: String? = null,
    val formattedValue: String? = null
) : Serializable
