package com.vallelia.ajio.services.data.Payment

/**
 * The answer to an OTP request for a payment instrument; the caller only needs the call to have
 * succeeded.
 */
class RequestOtpResponse(
    /** The OTP transaction and the number it went to; both are needed to validate the OTP. */
    var transactionId: String? = null,
    var mobileNumber: String? = null,
    /** The text to show the customer when the OTP could not be sent. */
    var messageForCustomer: String? = null
)
