/*
 * Carries a selected variant's code, color, stock, price data, model image and option qualifiers.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

/**
 * All ten fields are nullable and default to null.
 */
data class Selected(
    val code: String? = null,
    val color: String? = null,
    val delisted: Boolean? = null,
    val hsnCode: String? = null,
    val modelImage: ModelImage? = null,
    val priceData: PriceData? = null,
    val stock: Stock? = null,
    val url: String? = null,
    val variantOptionQualifiers: List<VariantOptionQualifier>? = null,
    val wasPriceData: WasPriceData? = null
)
