package com.vallelia.ajio.services.data.user

/**
 * A banner's media for one location (city, state or zone): the image and the link a tap opens.
 */
data class LocationItemDataHelper(
    var imageUrl: String?,
    var uid: String?,
    var urlLink: String?,
    var page: String?,
    var query: String?
)
