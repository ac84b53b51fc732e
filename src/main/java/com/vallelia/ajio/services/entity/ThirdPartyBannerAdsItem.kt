package com.vallelia.ajio.services.entity

/**
 * One third-party banner ad of ThirdPartyBannerAds.ads; no caller reads a member of it.
 */
class ThirdPartyBannerAdsItem
