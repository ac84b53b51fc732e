package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * A link shown under a product (e.g. "More from this brand"): its text and the page it opens.
 */
data class LuxePdpLinks(
    var msg: String? = null,
    var url: String? = null
) : Serializable
