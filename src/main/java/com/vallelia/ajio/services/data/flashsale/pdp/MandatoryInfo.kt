/*
 * Holds a titled entry; only subTitle can be reassigned after construction.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class MandatoryInfo(
    val key: String? = null,
    var subTitle: String? = null,
    val title: String? = null
)
