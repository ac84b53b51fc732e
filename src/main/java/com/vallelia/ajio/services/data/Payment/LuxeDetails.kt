package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The luxe part of an order, which the analytics report as its own revenue.
 */
data class LuxeDetails(
    var totalPrice: Double? = null
) : Serializable
