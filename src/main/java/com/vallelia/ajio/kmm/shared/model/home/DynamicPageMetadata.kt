/*
 * Holds optional text, media and call-to-action settings for a page item; every field defaults to
 * null, so absent keys still decode.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

/**
 * Only extendedImageUrl and duration are var, so they alone can be changed after decoding.
 */
@Serializable
data class DynamicPageMetadata(
    val title: String? = null,
    val subTitle: String? = null,
    var extendedImageUrl: String? = null,
    val extendedUrl: String? = null,
    val mediaType: String? = null,
    val videoSettings: VideoSetting? = null,
    val audioSettings: AudioSettings? = null,
    val ctaSettings: CTASettings? = null,
    var duration: Long? = null
)
