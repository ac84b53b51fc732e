package com.vallelia.ajio.kmm.shared.model.home.transform

/**
 * What a served banner ad carries into a CMS hotspot: the slot and campaign it came from, and the
 * creative name and ccb value its impression is reported with.
 */
data class BannerAdsMetaData(
    var adSpotId: String? = null,
    var campaignId: String? = null,
    var creativeName: String? = null,
    var ccbValue: String? = null
)
