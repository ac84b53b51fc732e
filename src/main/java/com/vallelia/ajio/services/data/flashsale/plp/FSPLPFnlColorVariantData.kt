/*
 * Carries per-variant flags and a quantity cap; numeric and boolean fields default to 0 and false
 * rather than null.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FSPLPFnlColorVariantData(
    var maxQuantity: Int = 0,
    var sizeToolTip: String? = null,
    var allPromotions: Boolean = false,
    var sizeFlag: Boolean = false
){

    override fun toString(): String {
        return "FSPLPFnlColorVariantData(maxQuantity=$maxQuantity, sizeToolTip=$sizeToolTip, allPromotions=$allPromotions, sizeFlag=$sizeFlag)"
    }

}
