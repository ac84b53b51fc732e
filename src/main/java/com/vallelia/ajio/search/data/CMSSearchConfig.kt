package com.vallelia.ajio.search.data

/**
 * The search screen's settings in the app's remote config ("SearchUIConfig", JSON): the CMS page
 * that replaces the search screen for the AJIO and the luxe store.
 */
data class CMSSearchConfig(
    var pageUrlAjio: String? = null,
    var pageUrlLuxe: String? = null
)
