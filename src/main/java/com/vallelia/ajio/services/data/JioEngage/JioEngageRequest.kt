package com.vallelia.ajio.services.data.JioEngage

/**
 * Asks the games partner for a token for this customer: the partner's environment, the app and
 * the service asking, and who the customer is (the kind of id, the id, and the customer's identity).
 */
data class JioEngageRequest(
    val env: String?,
    val appName: String?,
    val service: String?,
    val idType: String?,
    val idValue: String?,
    val identity: String?
)
