/*
 * Describes a quick filter as a code with its list of values, both optional.
 */
package com.vallelia.ajio.services.data.Product

data class ProductQuickFilterItem(
    val code: String? = null,
    val values: List<String>? = null
)
