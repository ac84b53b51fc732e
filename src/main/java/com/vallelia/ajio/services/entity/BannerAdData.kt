package com.vallelia.ajio.services.entity

import java.io.Serializable

/**
 * A banner ad a listing shows between its products, as the ad server sends it: the images per
 * size ("1024x320" for full-width banners, "512x910" for the others), the link it opens (ctafb),
 * its texts and campaign id, and the click id; ccbValue is the click token the app adds once.
 */
data class BannerAdData(
    var customimage: List<Map<String, String>>? = null,
    var ctafb: String? = null,
    var desc2: String? = null,
    var cmpid: String? = null,
    var clickId: String? = null,
    var ccbValue: String? = null
) : Serializable
