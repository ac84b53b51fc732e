package com.vallelia.ajio.services.data

import java.io.Serializable

/**
 * A price as the commerce server sends it: the amount as text in [value], its formatted forms,
 * and, on a deal-of-the-day product, the [deal]; with taxes in [taxInformation] and a best price
 * on offer in [priceReveal].
 */
data class Price(
    var currencyIso: String? = null,
    var formattedValue: String? = null,
    var priceType: String? = null,
    @get:JvmName("valueText")
    var value: String? = null,
    var displayformattedValue: String? = null,
    var deal: Deal? = null,
    var taxInformation: TaxInformation? = null,
    var priceReveal: PriceReveal? = null
) : Serializable {

    /** The amount as text, in the getter form that Java and the converted callers use. */
    fun getValue(): String? = value

    /** The amount as a number (0 when there is none), for the sums of the order and return screens. */
    fun toFloat(): Float = value?.toFloatOrNull() ?: 0f

    /** The price announced for an upcoming sale, and its discount, shown before the sale starts. */
    var futureBestPrice: Float? = null
    var futureDiscountPercent: String? = null
    var segmentId: String? = null
    var experimentId: String? = null

    /** A time-boxed deal on the price; times are epoch milliseconds. */
    data class Deal(
        var actualDealStartTime: Long? = null,
        var dealEndTime: Long? = null,
        var dealPrice: Float? = null,
        var isDealEnabled: Boolean = false,
        var isSoldOut: Boolean = false
    ) : Serializable

    data class TaxInformation(
        var priceWithTaxes: Price? = null
    ) : Serializable

    /** The best price a shopper can reach with offers, and its discount. */
    data class PriceReveal(
        var bestPrice: Float? = null,
        var discountPercent: String? = null
    ) : Serializable
}
