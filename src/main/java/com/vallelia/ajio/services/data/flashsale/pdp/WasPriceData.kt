/*
 * Holds an earlier price in read-only nullable fields, with the amount held as an Int.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class WasPriceData(
	val currencyIso: String? = null,
	val displayformattedValue: String? = null,
	val formattedValue: String? = null,
	val priceType: String? = null,
	val value: Int? = null
){
    /**
     * Spells out the same format a data class would generate on its own, listing the fields in
     * declaration order.
     */
    override fun toString(): String {
        return "WasPriceData(currencyIso=$currencyIso, displayformattedValue=$displayformattedValue, formattedValue=$formattedValue, priceType=$priceType, value=$value)"
    }
}
