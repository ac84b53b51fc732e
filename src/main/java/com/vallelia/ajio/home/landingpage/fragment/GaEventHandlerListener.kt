/*
 * Forwards three kinds of impression batches (products, Fleek posts, banners) to the revamped
 * enhanced-ecommerce events, without filtering or deduplication. Each method passes its arguments
 * on in the order it received them. Only the product call adds values of its own, for parameters
 * this listener does not receive.
 */
package com.vallelia.ajio.home.landingpage.fragment

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.services.data.Product.Product

/**
 * The home screen's impressions (products, Fleek posts, banners) as the GA handler hands them
 * over in batches: each batch goes to the enhanced-ecommerce events as it is.
 */
class GaEventHandlerListener : OnGAEventHandlerListener {

    /**
     * A getter, so the events object is looked up from AnalyticsManager on every push, not cached.
     */
    private val events get() = AnalyticsManager.getInstance().newEEcommerceEventsRevamp

    override fun pushEEProductImpression(
        productList: List<Product>, eventName: String, listName: String,
        sizeText: String?, screenName: String, isPLP: Boolean,
        previousScreen: String, screenType: String, previousScreenType: String,
        plpSourceDetail: String?, plpSource: String?, isBannerThemeExtended: String?,
        pageTitle: String?, storyId: String?, postId: String?
    ) {
        // The five values between isBannerThemeExtended and pageTitle (false, null, null, 0L,
        // null) are fixed here, so every product impression from this listener carries them.
        events.pushEEProductImpression(
            productList, eventName, listName, sizeText, screenName, isPLP,
            previousScreen, screenType, previousScreenType, plpSourceDetail, plpSource,
            isBannerThemeExtended, false, null, null, 0L, null, pageTitle, storyId, postId
        )
    }

    override fun pushEEFleekImpressions(
        impressionList: List<FleekImpressionData>, screenName: String, previousScreen: String,
        screenType: String, previousScreenType: String
    ) {
        events.pushEEFleekImpression(impressionList, screenName, previousScreen, screenType, previousScreenType)
    }

    override fun pushEEBannerImpression(
        eventName: String, urlList: java.util.HashMap<String, String>, screenName: String,
        previousScreen: String, screenType: String, previousScreenType: String, pageType: String,
        servedFromCms: Boolean, fromBannerAds: Boolean, pageTitle: String?,
        isJioAdsBanner: Boolean?
    ) {
        // isJioAdsBanner may be null and is passed on unchanged.
        events.pushEEBannerImpression(
            eventName, urlList, screenName, previousScreen, screenType, previousScreenType, pageType,
            servedFromCms, fromBannerAds, pageTitle, isJioAdsBanner
        )
    }
}
