package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * One wallet inside an internal wallet, with what it holds and what of it this payment uses.
 */
data class SubWallet(
    var code: String? = null,
    var amount: Float = 0f,
    var availableAmount: Float = 0f,
    /** What of this wallet the payment may use when several wallets are used together. */
    var multipleWalletEnabledAmount: Float = 0f
) : Serializable
