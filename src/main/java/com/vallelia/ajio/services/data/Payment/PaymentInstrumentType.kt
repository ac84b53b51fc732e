package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * One kind of payment the engine offers (cards, UPI, net banking, wallets, EMI, internal wallets...)
 * with its instruments. paymentInstrumentDisabled is set when the kind cannot be used for this order.
 */
data class PaymentInstrumentType(
    var paymentInstrumentCode: String? = null,
    var paymentInstrumentName: String? = null,
    var paymentInstrumentDescription: String? = null,
    var paymentInstrumentActive: Boolean = false,
    var autoSelectEnabled: Boolean = false,
    var paymentInstrumentsInfo: List<PaymentInstrumentInfo>? = null,
    var paymentInstrumentDisabled: Boolean? = null
) : Serializable
