package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The prepaid instant-discount banner of the payment screen: its text and its terms link.
 */
data class InstantDiscountInfo(
    var description: String? = null,
    var tncURL: String? = null
) : Serializable
