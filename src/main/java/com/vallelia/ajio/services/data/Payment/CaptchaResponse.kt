package com.vallelia.ajio.services.data.Payment

import com.drarorel.ril.core.network.model.DataError

/**
 * A generated COD captcha: whether the request was valid (an invalid one may carry a message to
 * show) and the captcha's id and image.
 */
data class CaptchaResponse(
    var valid: Boolean? = null,
    var message: String? = null,
    var captcha: Captcha? = null,
    /** The server's error list, when the answer failed. */
    var errors: List<DataError.ErrorMessage>? = null,
    /** A payment error the answer may carry beside a body. */
    var error: Error? = null
) {
    data class Captcha(
        var captchaId: String? = null,
        var imageUrl: String? = null
    )
}
