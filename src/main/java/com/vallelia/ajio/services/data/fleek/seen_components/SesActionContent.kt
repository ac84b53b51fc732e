package com.vallelia.ajio.services.data.fleek.seen_components

/** One like, unlike, follow or unfollow the user did: the item's id (a post or a brand) and its kind. */
data class SesActionContent(
    var id: String? = null,
    var type: String? = null
)
