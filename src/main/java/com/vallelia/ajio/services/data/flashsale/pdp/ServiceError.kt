/*
 * Describes one service error by numeric code, description, message and severity, each optional.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class ServiceError(
    val code: Int? = null,
    val description: String? = null,
    val message: String? = null,
    val severity: String? = null
)
