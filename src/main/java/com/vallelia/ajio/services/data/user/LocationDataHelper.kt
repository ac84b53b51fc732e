package com.vallelia.ajio.services.data.user

/**
 * The banner media that matched the user's city, state and zone; the most specific one is used.
 */
data class LocationDataHelper(
    var city: LocationItemDataHelper?,
    var state: LocationItemDataHelper?,
    var zone: LocationItemDataHelper?
)
