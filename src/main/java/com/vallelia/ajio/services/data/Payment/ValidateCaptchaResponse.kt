package com.vallelia.ajio.services.data.Payment

import com.drarorel.ril.core.network.model.DataError

/**
 * The answer to a COD captcha check: valid only when the text matched.
 */
data class ValidateCaptchaResponse(
    var valid: Boolean? = null,
    /** The server's error list, when the answer failed. */
    var errors: List<DataError.ErrorMessage>? = null
)
