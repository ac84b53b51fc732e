/*
 * Wraps a cross-sell response as a required Status and a Data payload that may be null.
 */
package com.vallelia.ajio.services.data.Product

import java.io.Serializable

data class CrossSellProducts(
    val status: Status,
    val data: Data?
) : Serializable
