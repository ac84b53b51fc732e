package com.vallelia.ajio.services.data.options

/**
 * One option of a curated home widget: its place in the widget, the widget's name, its title and
 * subtitle, the filter (category code) it opens the listing with, and its images.
 */
data class CuratedWidgetItem(
    var position: Int? = null,
    var widgetName: String? = null,
    var header: String? = null,
    var subheader: String? = null,
    var filters: String? = null,
    var images: Images? = null
) {
    /** The option's image, in the listing format. */
    data class Images(
        var mobileProductListingImage: String? = null
    )
}
