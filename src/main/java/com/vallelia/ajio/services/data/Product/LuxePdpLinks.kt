package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** A suggested link of the product page (e.g. "More from this brand"): its text and where it goes. */
data class LuxePdpLinks(
    var msg: String? = null,
    var url: String? = null
) : Serializable
