/*
 * Mutable banner record with separate app and desktop image URLs, all nullable.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class SaleBanner(
    var imageUrlApp: String? = null,
    var imageUrlDesktop: String? = null,
    var landingUrl: String? = null,
    var viewType: String? = null
)
