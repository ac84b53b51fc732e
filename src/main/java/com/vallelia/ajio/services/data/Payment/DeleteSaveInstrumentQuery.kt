/*
 * Plain mutable holder for an instrument id, access token, checksum, tenant and customer; every
 * field is nullable and defaults to null.
 */
package com.vallelia.ajio.services.data.Payment

data class DeleteSaveInstrumentQuery(
    var paymentInstrumentId: String? = null,
    var accessToken: String? = null,
    var requestChecksum: String? = null,
    var tenant: Tenant? = null,
    var customer: Customer? = null
) {

    /**
     * Nested tenant and customer appear through their own toString output.
     */
    override fun toString(): String {
        return "DeleteSaveInstrumentQuery(paymentInstrumentId=$paymentInstrumentId, accessToken=$accessToken, requestChecksum=$requestChecksum, tenant=$tenant, customer=$customer)"
    }
}
