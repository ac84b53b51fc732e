/*
 * Pairs a companion view-type constant with an untyped payload, so one list can mix referral, FAQ,
 * divider and wallet rows.
 */
package com.vallelia.ajio.referral.model

data class ReferralUIComponent(var type: Int, var data: Any?) {
    companion object {
        const val TYPE_REFERRAL = 1
        const val TYPE_FAQ_HEADER = 2
        const val TYPE_FAQ = 3
        const val TYPE_DIVIDER = 4
        const val TYPE_WALLET = 5
    }
}
