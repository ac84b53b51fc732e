package com.vallelia.ajio.services.data.fleek.seen_components

/**
 * Reports a share: the shared item's id (a post or a brand) and the kind of page it was shared
 * from ("FEED", "BRAND_PAGE").
 */
data class ShareActionRequestBody(
    var id: String? = null,
    var type: String? = null
)
