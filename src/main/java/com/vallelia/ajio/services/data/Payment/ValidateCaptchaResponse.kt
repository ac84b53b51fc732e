package com.vallelia.ajio.services.data.Payment

/**
 * The answer to a COD captcha check: valid only when the text matched.
 */
data class ValidateCaptchaResponse(
    var valid: Boolean? = null
)
