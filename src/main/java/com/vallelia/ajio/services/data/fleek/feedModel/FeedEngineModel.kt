package com.vallelia.ajio.services.data.fleek.feedModel

/**
 * The feed and stories responses: the page data, or null when the server sent none.
 */
data class FeedEngineModel(
    var status: String? = null,
    var data: FeedEngineData? = null
)
