package com.vallelia.ajio.kmm.shared.model.home.transform

/**
 * A CMS page made ready for the screen: the page it was fetched for and its rows in order, with
 * the page's name (shown as the screen's title) and title (its analytics page type).
 */
data class HomeData(
    var pageUrl: String? = null,
    var homeRowData: ArrayList<HomeRowData?>? = null,
    var pageName: String? = null,
    var pageTitle: String? = null,
    /** The page's floating widget (its first banner floats over the home list). */
    var floatingWidget: HomeRowData? = null
)
