/*
 * Carries a validity flag, a list of payment instruments and loyalty points text, and counts the
 * instruments as zero when the list is null.
 */
package com.vallelia.ajio.services.response

import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo

data class InternalWalletsInfo(
        var valid: Boolean? = false,
        var internalWallets: ArrayList<PaymentInstrumentInfo>? = null,
        var loyaltyPointsInfo : String? = null
) {
    /** How many wallets came back. */
    val walletCount: Int
        get() = internalWallets?.size ?: 0

    /**
     * Prints only the three constructor fields, so walletCount never appears.
     */
    override fun toString(): String {
        return "InternalWalletsInfo(valid=$valid, internalWallets=$internalWallets, loyaltyPointsInfo=$loyaltyPointsInfo)"
    }
}
