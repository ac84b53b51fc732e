package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The price breakdown of the order on the payment page, with the internal wallet amounts used.
 */
data class OrderSummary(
    var bagTotal: Float = 0f,
    var bagDiscount: Float = 0f,
    var bagSaving: Float = 0f,
    var discount: Float = 0f,
    var couponDiscount: Float = 0f,
    var orderTotal: Float = 0f,
    var r1Points: Float = 0f,
    var loyaltyPoint: Float = 0f,
    var shippingCharges: Float = 0f,
    var giftCharge: Float = 0f,
    var payable: Float = 0f,
    var additionalTax: Float = 0f,
    var ajioCash: Float = 0f,
    var deliveryCost: Float = 0f,
    var promoDiscount: Float = 0f,
    var bankOfferAmt: Float = 0f,
    var cartAmount: Float = 0f,
    var internalWalletAmountList: List<InternalWalletAmount>? = null
) : Serializable
