package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * A payment-engine error: its code, the text to show and the finer reason.
 */
data class Error(
    var code: String? = null,
    var description: String? = null,
    var subReason: String? = null
) : Serializable
