/*
 * Mutable holder for a price entry, with a raw value, currency code, price type and formatted
 * strings.
 */
package com.vallelia.ajio.services.data.fleek.feedModel

/**
 * Here value is a nullable String rather than a number, so reading it as a number needs parsing
 * and a null check.
 */
data class WasPriceData(var currencyIso: String? = null,
                        var displayformattedValue: String? = null,
                        var formattedValue: String? = null,
                        var priceType: String? = null,
                        var value: String? = null)
