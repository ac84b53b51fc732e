package com.vallelia.ajio.analytics.handler

import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.services.data.Product.Product

/**
 * Told of the impressions a list shows (products, Fleek posts, banners), so the screen that owns
 * the list can send them to analytics with its screen names.
 */
interface OnGAEventHandlerListener {

    fun pushEEProductImpression(productList: List<Product>, eventName: String, listName: String,
                                sizeText: String?, screenName: String, isPLP: Boolean,
                                previousScreen: String, screenType: String, previousScreenType: String,
                                plpSourceDetail: String?, plpSource: String?, isBannerThemeExtended: String?,
                                pageTitle: String?, storyId: String?, postId: String?)

    fun pushEEFleekImpressions(impressionList: List<FleekImpressionData>, screenName: String, previousScreen: String,
                               screenType: String, previousScreenType: String)

    fun pushEEBannerImpression(eventName: String, urlList: java.util.HashMap<String, String>, screenName: String,
                               previousScreen: String, screenType: String, previousScreenType: String, pageType: String,
                               servedFromCms: Boolean, fromBannerAds: Boolean, pageTitle: String?,
                               isJioAdsBanner: Boolean?)
}
