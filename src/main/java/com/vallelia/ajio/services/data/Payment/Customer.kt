package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The customer a payment request is made for, as the payment engine knows them.
 */
data class Customer(
    var name: String? = null,
    var uuid: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var mobile: String? = null
) : Serializable
