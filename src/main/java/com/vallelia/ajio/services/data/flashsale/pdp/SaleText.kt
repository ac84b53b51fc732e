/*
 * Immutable text-and-link record; every field is a nullable String defaulting to null.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class SaleText(
        val linkText: String? = null,
        val linkUrl: String? = null,
        val text: String? = null,
        val viewType: String? = null
)
