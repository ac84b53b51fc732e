package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * How the amount to pay splits for the chosen instrument: the total, what is left to pay after
 * offers, loyalty and internal wallets, the convenience fees, and whether the cart must be
 * reloaded because the engine changed it.
 */
data class PriceSplitUp(
    var totalAmount: Float = 0f,
    var netPayableAmount: Float = 0f,
    var instantDiscountMsg: String? = null,
    var offerDetails: OfferDetails? = null,
    var loyalty: Loyalty? = null,
    var internalWallets: List<PaymentInstrumentInfo?>? = null,
    var paymentInstrumentInfo: PaymentInstrumentInfo? = null,
    var convenienceFee: ConvenienceFeePriceSplitUp? = null,
    var refreshCart: Boolean? = null,
    /** The totals of the first-party (1P) and third-party seller (3P) items, as the engine sends them. */
    var onepTotalPrice: String? = null,
    var threepTotalPrice: String? = null
) : Serializable
