package com.vallelia.ajio.services.data.user

import java.io.Serializable

/**
 * The affiliate campaign the app was opened from (kept in the preferences): its utm fields and the
 * affiliate's click, offer and windows, sent with an order placed under it.
 */
data class AffiliateData(
    var utmSource: String? = null,
    var utmMedium: String? = null,
    var utmCampaign: String? = null,
    var clickId: String? = null,
    var offerId: String? = null,
    var affiliateId: String? = null,
    var returnCancellationWindow: String? = null,
    var attributionWindow: String? = null
) : Serializable
