/*
 * String keys and identifiers used by the early access feature.
 */
package com.vallelia.ajio.earlyaccess

object EarlyAccessConstants {
    const val EARLY_ACCESS = "earlyaccess"
    const val STORE_ID = "rilfnl_v1"
    const val ONBOARDING_LINK_URL = "onboarding_link_url"
    const val ONBOARDING_ON_HOME = "onboarding_on_home"
}
