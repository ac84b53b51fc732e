/*
 * Holds optional product attributes as an immutable value: allowance flags such as COD, gift wrap,
 * pickup and shipping, plus codes and a return window.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

/**
 * Every property defaults to null, so callers may supply any subset, and FnlProductData() leaves
 * all of them null; equals, hashCode and copy cover all these properties.
 */
data class FnlProductData(
    val assumeInfiniteInventory: Boolean? = null,
    val bundleFulfillmentMode: String? = null,
    val bundlePricingStrategy: String? = null,
    val codAllowed: Boolean? = null,
    val country: String? = null,
    val fashionType: String? = null,
    val giftWrapAllowed: Boolean? = null,
    val pickupAllowed: Boolean? = null,
    val planningCategory: String? = null,
    val priceCluster: String? = null,
    val procurementAllowed: Boolean? = null,
    val productGroups: String? = null,
    val productType: String? = null,
    val returnWindow: Int? = null,
    val scheduleBCode: String? = null,
    val season: String? = null,
    val seasonYear: String? = null,
    val shippingAllowed: Boolean? = null,
    val soldSeparately: Boolean? = null,
    val styleType: String? = null,
    val tagControlFlag: Boolean? = null,
    val taxCode: String? = null,
    val toggleOn: String? = null
)
