package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

/** The user's coins for the bonanza; null when the service does not tell it. */
@Serializable
data class PointsBalance(
    var balance: Int? = null
)
