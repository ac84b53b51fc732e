package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

/**
 * One banner of a CMS component as the page service sends it: its image, its size (in the CMS's
 * own units, turned into pixels against the screen when the page is transformed), the hotspots
 * and sub images laid over it in percent of its size, and the settings of the banner kinds that
 * carry more (video and audio, timers, product and ad banners). Every field defaults to null, so
 * payloads missing any key still decode.
 */
@Serializable
data class Banner(
    var uuid: String? = null,
    var bannerUrl: String? = null,
    var altText: String? = null,
    var bannerType: String? = null,
    var width: Double? = null,
    var height: Double? = null,
    var hotspots: List<Hotspot?>? = null,
    var subComponents: List<SubComponent?>? = null,
    var dynamicPageMetadata: DynamicPageMetadata? = null,
    var ctaSettings: CTASettings? = null,
    var audioSettings: AudioSettings? = null,
    var showTimer: Boolean? = null,
    var timerEndTime: Long? = null,
    var timerLabel: String? = null,
    var productCount: Int? = null,
    var isAdBanner: Boolean? = null,
    var feedLogic: String? = null,
    var widgetLevel: String? = null,
    var noOfproducts: Int? = null,
    var showDefault: String? = null,
    var productIds: String? = null,
    var enableAdsOnPlp: Boolean? = null
)
