/*
 * Reports a tap on the referral widget; it carries no arguments.
 */
package com.vallelia.ajio.pdp.callbacks

interface ReferralClickListener {
    fun onReferralWidgetClick()
}
