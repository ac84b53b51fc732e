package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The bank chosen for a net banking payment.
 */
data class NetBanking(var code: String? = null) : Serializable
