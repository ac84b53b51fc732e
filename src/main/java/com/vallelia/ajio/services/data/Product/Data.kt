/*
 * Pairs an optional PriceRevealMetaInfo with a required, non-null list of Product entries.
 */
package com.vallelia.ajio.services.data.Product

import java.io.Serializable

data class Data(
    val priceRevealMetaInfo: PriceRevealMetaInfo?,
    val products: List<Product>
) : Serializable
