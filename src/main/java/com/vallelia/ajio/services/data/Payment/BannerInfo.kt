package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * A bank offer banner of the payment page: the bank, the offer text and amount, its terms and logo,
 * the payment modes it applies to, and whether it boosts prepaid payment (instant discount).
 */
data class BannerInfo(
    var bankName: String? = null,
    var bankId: String? = null,
    var tncUrl: String? = null,
    var iconURl: String? = null,
    var logo: String? = null,
    var termsAndConditionsUrl: String? = null,
    var eligiblePaymentMode: ArrayList<String>? = null,
    var instrumentInstanceCode: String? = null,
    var instrumentType: String? = null,
    var offerAmount: Float = 0f,
    var priority: Int = 0,
    var discountString: String? = null,
    var description: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var boostPrepayEnabled: Boolean? = null
) : Serializable
