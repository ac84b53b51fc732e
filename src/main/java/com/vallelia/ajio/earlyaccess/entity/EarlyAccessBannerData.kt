package com.vallelia.ajio.earlyaccess.entity

/**
 * The early access sale's settings (remote config "early_access_config", JSON): whether it is on,
 * its banner and the pages and images it points to.
 */
data class EarlyAccessBannerData(
    val enableEarlyAccess: Boolean? = null,
    val earlyAccessBanner: EarlyAccessBanner? = null,
    val salePDPImageUrl: String? = null,
    val salePdpHeaderTag: String? = null,
    val onboardingCMSPath: String? = null,
    val plpCMSBannerPath: String? = null
)

/** The early access banner: where it shows, its texts, image and background colour. */
data class EarlyAccessBanner(
    val enablePDPBanner: Boolean? = null,
    val enableClosetBanner: Boolean? = null,
    val saleTitle: String? = null,
    val saleSubTitle: String? = null,
    val saleInfo: String? = null,
    val saleImage: String? = null,
    val backGroundColor: String? = null
)
