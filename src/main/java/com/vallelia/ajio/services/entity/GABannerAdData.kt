/*
 * Mutable banner record with URL, campaign, creative and image names, plus banner and component
 * indexes, all initially null.
 */
package com.vallelia.ajio.services.entity

data class GABannerAdData(
    var url: String? = null,
    var campaignId: String? = null,
    var bannerIndex: Int? = null,
    var componentIndex: Int? = null,
    var creativeName: String? = null,
    var imageName: String? = null
)
