/*
 * Carries status and error codes, a message description and error arguments, all nullable.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class Status(
    val errorArguments: List<ErrorArgument>? = null,
    val errorCode: String? = null,
    val messageDescription: String? = null,
    val statusCode: Int? = null
)
