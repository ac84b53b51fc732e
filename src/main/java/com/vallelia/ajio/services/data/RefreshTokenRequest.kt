/*
 * Bundles five required, non-null strings for a token refresh call.
 */
package com.vallelia.ajio.services.data

data class RefreshTokenRequest(
    val grantType: String,
    val ucpRefreshToken: String,
    val clientSecret: String,
    val clientName: String,
    val deviceInfo: String
)
