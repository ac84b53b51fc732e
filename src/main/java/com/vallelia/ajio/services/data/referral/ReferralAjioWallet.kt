package com.vallelia.ajio.services.data.referral

/**
 * Referral cash held in the AJIO wallet; a missing amount stays null.
 */
data class ReferralAjioWallet constructor(
    var amount: Float? = null
)
