/*
 * Nullable code and url pair, both defaulting to null.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class Category(
    val code: String? = null,
    val url: String? = null
) {

}
