/*
 * Holds a list of Error entries, any of which may be null.
 */
package com.vallelia.ajio.services.data

data class DeleteAccountData(
    val errors: List<Error?>
)
