package com.vallelia.ajio.services.data.referral

/**
 * The user's referral code as the referral service returns it.
 */
data class ReferralCodeData constructor(
    var referralCode: String? = null
)
