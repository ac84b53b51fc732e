package com.vallelia.ajio.services.data.referral

/**
 * The referral programme's cash settings: what the referrer and the referee (the invited user)
 * earn. Either side may be missing.
 */
class ReferralConfigCash constructor(
    var referrer: ReferrerCashData? = null,
    var referee: ReferrerCashData? = null
)
