/*
 * Carries a stored card's loyalty points, registration flags, and any error or status.
 */
package com.vallelia.ajio.services.data.Payment

/**
 * Points default to zero rather than null.
 */
data class StoredCardLoyaltyBalance (
    var points : Float? = 0.0f,
    var isLRManaged : String? = null,
    var isMobileNumberRegistered : Boolean? = false,
    var error: Error? = null,
    var status: String? = null
) {

}
