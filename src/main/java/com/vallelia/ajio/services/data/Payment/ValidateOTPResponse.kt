package com.vallelia.ajio.services.data.Payment

/**
 * The answer to an OTP check for a payment instrument; the caller only needs the call to have
 * succeeded.
 */
class ValidateOTPResponse
