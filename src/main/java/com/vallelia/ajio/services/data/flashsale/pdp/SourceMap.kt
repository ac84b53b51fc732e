/*
 * Holds one nullable string each for BRAND_DETAIL, CATALOG, INVENTORY, PRICE, PROMOTION,
 * SIZE_CHART and TAX.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class SourceMap(
    val BRAND_DETAIL: String? = null,
    val CATALOG: String? = null,
    val INVENTORY: String? = null,
    val PRICE: String? = null,
    val PROMOTION: String? = null,
    val SIZE_CHART: String? = null,
    val TAX: String? = null
)
