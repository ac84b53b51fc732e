/*
 * Serializable status block with an error code, a message and a numeric status; toString gives the
 * same format as the data-class default.
 */
package com.vallelia.ajio.kmm.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class Status(
    var errorCode: String? = null,
    var messageDescription: String? = null,
    var statusCode: Int? = null
) {
    override fun toString(): String {
        return "Status(errorCode=$errorCode, messageDescription=$messageDescription, statusCode=$statusCode)"
    }
}
