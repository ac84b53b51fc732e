package com.vallelia.ajio.services.data.fleek.feedModel

import com.vallelia.ajio.services.data.fleek.explore_brands.MetaData

/**
 * One media item of a feed post: type is "IMAGE", "GIF" or "VIDEO"; width and height are in
 * pixels and stay 0 when the server does not send them.
 */
data class Media(
    var metadata: MetaData? = null,
    var redirectionUrl: String? = null,
    var thumbnailUrl: String? = null,
    var type: String? = null,
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0
)
