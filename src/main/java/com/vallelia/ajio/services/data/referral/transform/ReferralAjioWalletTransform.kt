/*
 * Copies the amount from a ReferralAjioWallet into a new transform object through its Builder.
 */
package com.vallelia.ajio.services.data.referral.transform

import com.vallelia.ajio.services.data.referral.ReferralAjioWallet

data class ReferralAjioWalletTransform constructor(
    var amount: Float? = 0.0f

) {
    class Builder constructor() {

        fun build(referralAjioWallet: ReferralAjioWallet): ReferralAjioWalletTransform {
            // The no-argument constructor starts amount at 0.0f before the source value replaces
            // it.
            val referralAjioWalletTransform = ReferralAjioWalletTransform()
            with(referralAjioWalletTransform) {
                amount = referralAjioWallet.amount
            }

            return referralAjioWalletTransform
        }
    }
}
