package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The bank offer a payment instrument gets: the discount applied, the message to show, and the
 * amounts before and after it.
 */
data class OfferDetails(
    var amountConsideredForOffer: Float = 0f,
    var amountPayableByGatewayPostOffer: Float = 0f,
    var bankOfferPk: String? = null,
    var cardToken: String? = null,
    var instantDiscountMsg: String? = null,
    var maximumOfferAmount: Float = 0f,
    var offerAmountApplied: Float = 0f,
    var offerCapExceeded: Boolean = false,
    var offerDescription: String? = null,
    var offerInPercentageApplied: Float = 0f,
    var totalAmount: Float = 0f,
    var netPayableAmount: Float = 0f
) : Serializable
