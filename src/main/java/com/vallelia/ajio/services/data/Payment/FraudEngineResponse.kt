package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The fraud engine's verdict on the order: per check (OTP validation, cash on delivery, the cash on
 * delivery fee cohort, the outcome with and without payment) the action to take and its message.
 */
data class FraudEngineResponse(
    var message: String? = null,
    var result: Result? = null,
    var statusCode: Int = 0,
    var success: Boolean = false
) : Serializable {

    data class Result(
        var outcomeWithPayment: Action? = null,
        var outcomeWithoutPayment: Action? = null,
        var otpValidation: Action? = null,
        var OTP_VALIDATION: Action? = null,
        var cod: Action? = null,
        var COD: Action? = null,
        var COHORT_COD_FEE: Action? = null
    ) : Serializable

    data class Action(
        var action: String? = null,
        var message: String? = null
    ) : Serializable
}
