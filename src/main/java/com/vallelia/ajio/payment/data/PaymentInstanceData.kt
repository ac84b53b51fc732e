package com.vallelia.ajio.payment.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PaymentInstanceData {
    var lastRequest: Map<String, String>? = null
    var isPayNowClicked = false
    var cardDefaultOpen = false
    var isPaymentOtpVerified = false
    var preferredUPIOpen = false
    var isPreferredEnabled = false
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
    }
}
