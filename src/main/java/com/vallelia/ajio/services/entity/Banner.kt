package com.vallelia.ajio.services.entity

/**
 * One banner image of a CMS banner component (cart, PDP, order pages): its size, image, alt text
 * and the hotspots laid over it. Every field is optional; absent values stay null.
 */
data class Banner(
    val bannerUrl: String? = null,
    val altText: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val hotspots: List<Hotspot>? = null,
    /** True for a banner that came from the ads service rather than the CMS page itself. */
    val isCmsAdBanner: Boolean = false
)
