package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The estimated-delivery answer for a pincode: whether the pincode is served, the outcome
 * [status] (status code 0 on success, 1 on failure) and, per product, its delivery window.
 */
data class EddResult(
    var pinCode: String? = null,
    var isServicability: Boolean = false,
    var status: Status? = null,
    var productDetails: List<ProductDetail> = emptyList()
) : Serializable
