package com.vallelia.ajio.cart.cartlist.util

import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * Analytics taps of the PAN card verification sheet: its consent check box and the verification
 * call's answer (the message shown to the user).
 */
object PancardGAUtils {
    private const val SCREEN_NAME = "pancard verification"

    @JvmStatic
    fun pushConsentCheckBoxClickEvent(isChecked: Boolean) {
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "pancard consent checkbox", if (isChecked) "checked" else "unchecked", SCREEN_NAME
        )
    }

    @JvmStatic
    fun pushApiResponseEvent(message: String?) {
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("pancard verification response", message, SCREEN_NAME)
    }
}
