package com.vallelia.ajio.services.data

/**
 * Reply of the profile, e-mail and password updates: a message to show and, where the update
 * issues a new token, its lifetime.
 */
data class SimpleStringData(
    var message: String? = null,
    var expires_in: String? = null,
    /** The UaaS reply's own status (200 when the update went through). */
    var statusCode: Int? = null
)
