package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * A price check of a payment choice: the instrument (by id, card number or instance code), the
 * customer, order and tenant, the loyalty points to use, the internal wallets chosen, and the
 * session's tokens.
 */
data class PriceRequest(
    var customer: Customer? = null,
    var order: Order? = null,
    var loyalty: Loyalty? = null,
    var amount: Float = 0f,
    var accessToken: String? = null,
    var requestChecksum: String? = null,
    var paymentInstrument: String? = null,
    var paymentInstrumentId: String? = null,
    var instrumentInstanceCode: String? = null,
    var userToken: String? = null,
    var cardNumber: String? = null,
    var tenant: Tenant? = null,
    var splitUpId: String? = null,
    var transactionToken: String? = null,
    var internalWallets: List<PaymentInstrumentInfo>? = null,
    var paymentChannelInformation: PaymentChanneInformation? = null,
    var isLRManaged: String? = null
) : Serializable
