package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/** What an order item's call-for-action (e.g. the return policy link) carries: its parcel number. */
data class SbiData(
    var parcelNum: String? = null
) : Serializable
