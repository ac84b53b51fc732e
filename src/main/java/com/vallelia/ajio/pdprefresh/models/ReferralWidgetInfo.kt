package com.vallelia.ajio.pdprefresh.models

import com.vallelia.ajio.pdp.callbacks.ReferralClickListener

/**
 * How a referral widget (the "refer and earn" card on home and on the details page) is shown:
 * with top padding or not, whether its view event went out already (sent once), who hears its
 * click, whether referral is on at all, and the screen it sits on for the analytics.
 */
class ReferralWidgetInfo(
    val isTopPaddingRequired: Boolean,
    var isEcommerceEventPushed: Boolean,
    val referralClickListener: ReferralClickListener?,
    val isReferralEnabled: Boolean,
    val screenName: String?
)
