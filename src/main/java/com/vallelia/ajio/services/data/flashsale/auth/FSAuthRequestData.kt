/*
 * Login request: tenantId is required, while username and password may be null.
 */
package com.vallelia.ajio.services.data.flashsale.auth

data class FSAuthRequestData(
        var tenantId: String,
        var username: String?,
        var password: String?
)
