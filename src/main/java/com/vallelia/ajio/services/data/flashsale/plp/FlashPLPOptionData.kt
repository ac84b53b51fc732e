/*
 * Groups one flash-sale option's text fields with nested price, previous price, stock, variant and
 * colour-variant records; every field is nullable and defaults to null.
 */
package com.vallelia.ajio.services.data.flashsale.plp

/**
 * Because every property has a default, the class can be built with no arguments and filled in
 * later through its mutable properties.
 */
data class FlashPLPOptionData(
        var brandName: String? = null,
        var brickCategory: String? = null,
        var brickName: String? = null,
        var dealId: String? = null,
        var optionCode: String? = null,
        var optionLevelStock: FlashPLPStock? = null,
        var outfitPictureUrlApp: String? = null,
        var priceData: FlashPLPPriceData? = null,
        var title: String? = null,
        var variantOptionResponses: List<FlashPLPVariantOption>? = null,
        var wasPriceData: FlashPLPPriceData? = null,
        var fnlColorVariantData: FSPLPFnlColorVariantData? = null
)
