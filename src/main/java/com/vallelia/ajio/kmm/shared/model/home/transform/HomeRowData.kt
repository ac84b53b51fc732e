package com.vallelia.ajio.kmm.shared.model.home.transform

import com.vallelia.ajio.kmm.shared.model.home.HomeViewTypes

/**
 * A row of a CMS home list: its banners, heading and bottom padding (dp) and the kind of row it is;
 * the rest comes from the CMS component (sub heading, background colour, carousel timer in
 * seconds, component name) or is set by the screen ([customData], e.g. a footer's links).
 */
data class HomeRowData(
    var banners: ArrayList<BannerData>?,
    var heading: String?,
    var bottomPadding: Int?,
    var type: HomeViewTypes
) {
    var subHeading: String? = null
    var bgColor: String? = null
    var carouselTimer: Int? = null
    var componentName: String? = null
    var isDynamicPage: Boolean = false
    var customData: Any? = null
}
