package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The loyalty points a payment uses and earns, and their status.
 */
data class Loyalty(
    var earnPoints: Float = 0f,
    var loyaltyPoints: Float = 0f,
    var remainingPoints: Float = 0f,
    var splitUpId: String? = null,
    var status: String? = null
) : Serializable
