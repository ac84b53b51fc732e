package com.vallelia.ajio.services.entity

import java.io.Serializable

/**
 * A banner ad placed among the listed products: its images by size key ("1024x320" for the full
 * width banner, "512x910" for the tile) and the click counter value (ccb) of the ad's clicks.
 */
data class BannerAdData(
    var customimage: List<Map<String, String>>? = null,
    var ccbValue: String? = null
) : Serializable
