package com.vallelia.ajio.services.data.fleek

/**
 * The query a Fleek feed, story or post call sends: the store it asks for and the ids of the posts
 * already seen (comma-separated), which the server leaves out of the next page.
 */
data class FleekQueryParameters(
    var storeId: String? = null,
    var seenPostIds: String? = null
)
