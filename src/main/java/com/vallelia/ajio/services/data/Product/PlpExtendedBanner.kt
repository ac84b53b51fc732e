package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The extended banner a listing shows among its products: its data holds one component, whose
 * type ("IMAGE", "STANDARD", ...) decides whether the list gives it a row of its own.
 */
class PlpExtendedBanner : Serializable {
    var data: PlpExtendedBannerData? = null
}

/** The payload of an extended banner: the component shown. */
class PlpExtendedBannerData : Serializable {
    var component: PlpExtendedBannerComponent? = null
}

/** A banner component: its type and the banners it shows (the first one is drawn). */
class PlpExtendedBannerComponent : Serializable {
    var type: String? = null
    var banners: List<PlpExtendedBannerListData>? = null
}

/** One banner of a component: its image and the image's description for screen readers. */
class PlpExtendedBannerListData : Serializable {
    var bannerUrl: String? = null
    var altText: String? = null
}
