package com.vallelia.ajio.fleek.model

/**
 * The Fleek feed's texts from the app's remote config ("fleek_configs", JSON): the error screens'
 * texts and buttons (page unavailable, no internet, API failure, route not configured) and the
 * feed's toasts and banner.
 */
data class FleekConfig(
    var pageUnavailablePrimaryText: String? = null,
    var pageUnavailableSecondaryText: String? = null,
    var pageUnavailableButtonText: String? = null,
    var noInternetPrimaryText: String? = null,
    var noInternetSecondaryText: String? = null,
    var noInternetButtonText: String? = null,
    var apiFailurePrimaryText: String? = null,
    var apiFailureSecondaryText: String? = null,
    var apiFailureButtonText: String? = null,
    var nonConfiguredRoutePrimaryText: String? = null,
    var nonConfiguredRouteSecondaryText: String? = null,
    var fleekUpdatedMessage: String? = null,
    var fleekSeenBannerMsg: String? = null
)
