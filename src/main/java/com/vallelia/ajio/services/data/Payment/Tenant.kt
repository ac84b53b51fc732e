package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The merchant (tenant) a payment is made to, as the payment engine names it, with its callbacks.
 */
data class Tenant(
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var imageURL: String? = null,
    var callbackUrl: String? = null,
    var s2sCallbackUrl: String? = null
) : Serializable
