package com.vallelia.ajio.kmm.shared.model.home.transform

/**
 * A CMS page made ready for the screen: the page it was fetched for and its rows in order.
 */
data class HomeData(
    var pageUrl: String? = null,
    var homeRowData: ArrayList<HomeRowData?>? = null
)
