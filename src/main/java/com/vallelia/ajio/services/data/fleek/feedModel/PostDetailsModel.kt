package com.vallelia.ajio.services.data.fleek.feedModel

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The post-details response: the components that make up one post (opened from a deep link or a
 * story).
 */
data class PostDetailsModel(
    var status: String? = null,
    var components: SnapshotStateList<Component>? = null
)
