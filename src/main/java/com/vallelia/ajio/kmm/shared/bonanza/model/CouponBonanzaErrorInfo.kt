/*
 * Serializable holder of error details whose six fields all default to null, so a payload missing
 * any of these keys still decodes.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponBonanzaErrorInfo(
    val body: String? = null,
    val code: Int? = null,
    val statusMessage: String? = null,
    val displayMessage: String? = null,
    val statusCode: String? = null,
    val statusCodeValue: Int? = null
)
