package com.vallelia.ajio.payment.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PaymentInstanceData {
    var lastRequest: MutableMap<String, String>? = null
    var isPayNowClicked = false
    var cardDefaultOpen = false
    var isPaymentOtpVerified = false
    var preferredUPIOpen = false
    var isPreferredEnabled = false
    /** Whether the internal wallets still have to be asked for (cleared once they came back). */
    var walletRequestNeeded = true

    /** isPayNowClicked under the name the pay-now requests set it by. */
    var payNowClicked: Boolean
        get() = isPayNowClicked
        @JvmName("markPayNowClicked")
        set(value) {
            isPayNowClicked = value
        }

    /** isPayNowClicked in the call form some callers read it in. */
    @JvmName("readPayNowClicked")
    fun isPayNowClicked(): Boolean = isPayNowClicked

    /**
     * Any new field must also be cleared here, because this object keeps its values for the whole
     * process.
     */
    fun resetAllData() {
        lastRequest = null
        isPayNowClicked = false
        cardDefaultOpen = false
        isPaymentOtpVerified = false
        preferredUPIOpen = false
        isPreferredEnabled = false
        walletRequestNeeded = true
    }
}
