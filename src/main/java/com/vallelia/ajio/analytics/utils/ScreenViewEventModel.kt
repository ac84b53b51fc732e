/*
 * Holds one screen-view event's values as nullable properties, each null until its caller sets it.
 * Only numberResults and numberOfItemsOnCart are numbers; the rest are text.
 */
package com.vallelia.ajio.analytics.utils

/**
 * The fields of a screen-view event that BundleHelper.createBundleForScreenView reads; written from that caller.
 */
class ScreenViewEventModel {
    var screenName: String? = null
    var ecommTotalValue: String? = null
    var plpSourceDetails: String? = null
    var bannerThemeExtended: String? = null
    var jioAdsEnabled: String? = null
    var userPersonalizationBucket: String? = null
    var networkType: String? = null
    var uid: String? = null
    var typeOfRedirection: String? = null
    var clientId: String? = null
    var timeOfTheDay: String? = null
    var ecommProdid: String? = null
    var ecommPageType: String? = null
    var hybrisId: String? = null
    var plpPageTitle: String? = null
    var redirection: String? = null
    var plpSource: String? = null
    /**
     * The two counts are Int?, so a reader has to tell an unset null apart from a real zero.
     */
    var numberResults: Int? = null
    var numberOfItemsOnCart: Int? = null
}
