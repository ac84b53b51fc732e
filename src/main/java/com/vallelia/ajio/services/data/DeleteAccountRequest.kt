/*
 * Carries one reason string, which the type allows to be null.
 */
package com.vallelia.ajio.services.data

data class DeleteAccountRequest(
    val reason: String?
)
