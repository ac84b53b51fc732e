package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The engine's account of a transaction: its ids and status, how long to poll for it, the offer
 * applied and how it was paid.
 */
data class TransactionInformation(
    var paymentEngineTransactionId: String? = null,
    var tenantTransactionId: String? = null,
    var transactionStatus: String? = null,
    var pollingTime: Long = 0L,
    var offerDetails: OfferDetails? = null,
    var paymentInformation: PaymentInformation? = null
) : Serializable {

    data class PaymentInformation(
        var paymentInstrument: String? = null,
        var paymentInstrumentInstanceCode: String? = null,
        var paymentGatewayType: String? = null,
        var paymentGatewayTransactionId: String? = null,
        var paymentEngineTransactionId: String? = null,
        var netPayableAmount: Float = 0f,
        var intentURI: String? = null
    ) : Serializable
}
