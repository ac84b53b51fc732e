package com.vallelia.ajio.kmm.shared.model.home.transform

import com.vallelia.ajio.kmm.shared.model.home.AudioSettings
import com.vallelia.ajio.kmm.shared.model.home.CTASettings
import com.vallelia.ajio.kmm.shared.model.home.DynamicPageMetadata
import com.vallelia.ajio.kmm.shared.model.home.VideoSetting

/**
 * A banner of a CMS home row as the screens draw it: its image (or video, bannerType "VIDEO")
 * laid out at [width] x [height] pixels, its hotspots and sub images already converted against
 * that size, the dynamic page it links to, its timer, the product feed of a widget banner (feed
 * logic, level, product count and ids, whether list ads are on), and whether its impression was
 * already sent to analytics.
 */
data class BannerData(
    var uuid: String? = null,
    var bannerUrl: String? = null,
    var altText: String? = null,
    var bannerType: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var hotspots: ArrayList<HotSpotT>? = null,
    var subComponents: ArrayList<SubComponentT>? = null,
    var dynamicPageMetadata: DynamicPageMetadata? = null,
    var ctaSettings: CTASettings? = null,
    var audioSettings: AudioSettings? = null,
    var showTimer: Boolean = false,
    var timerEndTime: Long? = null,
    var timerLabel: String? = null,
    var productCount: Int? = null,
    var isAdBanner: Boolean? = null,
    var feedLogic: String? = null,
    var widgetLevel: String? = null,
    var noOfproducts: Int? = null,
    var showDefault: String? = null,
    var productIds: String? = null,
    var enableAdsOnPlp: Boolean? = null,
    var isAnalyticsEventPushed: Boolean = false
) {
    /** The video settings of a video banner, from its dynamic page metadata. */
    val videoSettings: VideoSetting?
        get() = dynamicPageMetadata?.videoSettings

    /** The length of a video banner, from its dynamic page metadata. */
    val duration: Long?
        get() = dynamicPageMetadata?.duration
}
