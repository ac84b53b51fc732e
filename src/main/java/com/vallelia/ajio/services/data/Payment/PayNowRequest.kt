package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * A pay now request: the instrument and its details (card, UPI, bank, wallet or EMI), the tenant,
 * customer and order, what is left to pay, the loyalty points and offer applied, the 1P and 3P
 * totals, and the session's tokens.
 */
data class PayNowRequest(
    var tenant: Tenant? = null,
    var customer: Customer? = null,
    var order: Order? = null,
    var paymentInstrument: String? = null,
    var card: Card? = null,
    var upi: UPI? = null,
    var netBanking: NetBanking? = null,
    var wallet: Wallet? = null,
    var emi: EMI? = null,
    var netPayableAmount: Float = 0f,
    var loyalty: Loyalty? = null,
    var offerDetails: OfferDetails? = null,
    var isLRManaged: String? = null,
    var registeredMobile: String? = null,
    var transactionInformation: TransactionInformation? = null,
    var accessToken: String? = null,
    var requestChecksum: String? = null,
    var onepTotalPrice: String? = null,
    var threepTotalPrice: String? = null,
    var encryptedPaymentInstrumentPresent: Boolean = false,
    var encryptedCardInfo: String? = null
) : Serializable
