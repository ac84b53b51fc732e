/*
 * Mutable holder of one image's metadata, every field nullable; width accepts any type.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class Image(
    var altText: String? = null,
    var format: String? = null,
    var galleryIndex: Int? = 0,
    var imageType: String? = null,
    var url: String? = null,
    var width: Any? = 0
)
