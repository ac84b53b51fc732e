package com.vallelia.ajio.services.data.fleek.feedModel

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * One page of the feed as the feed engine sends it. components is a SnapshotStateList so that the
 * feed recomposes when pages are appended or a component changes.
 */
data class FeedEngineData(
    var pageName: String? = null,
    var pageTitle: String? = null,
    var components: SnapshotStateList<Component>? = null,
    var currentPage: Int? = null,
    var totalPages: Int? = null
)
