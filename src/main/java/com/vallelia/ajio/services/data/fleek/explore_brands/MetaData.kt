package com.vallelia.ajio.services.data.fleek.explore_brands

/**
 * Layout hints the CMS attaches to a component, card, media or brand: the size of the element and
 * its padding. Every field may be null.
 */
data class MetaData(
    var height: String? = null,
    var width: String? = null,
    var padding: Padding? = null,
    /** For a brand's page header: whether it is an "IMAGE" or a video. */
    var brandPageHeaderMediaType: String? = null
)
