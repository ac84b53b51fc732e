package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * One "know your product" picture or video of the product page, shown in [kypSequence] order;
 * [mediaType] 2 marks a video. [height] is the banner height in pixels when the server gives one.
 */
data class KYPMedia(
    var url: String? = null,
    var mediaType: Int = 0,
    var height: String? = null,
    var kypSequence: Long? = null
) : Serializable
