package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The wallet chosen for a wallet payment.
 */
data class Wallet(var code: String? = null) : Serializable
