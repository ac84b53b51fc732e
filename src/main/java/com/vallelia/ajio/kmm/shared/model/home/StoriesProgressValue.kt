/*
 * Serializable pair of optional story durations, one for images and one for GIFs; absent fields
 * stay null.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class StoriesProgressValue(
    var storyImgDuration: Long? = null,

    var storyGifDuration: Long? = null
)
