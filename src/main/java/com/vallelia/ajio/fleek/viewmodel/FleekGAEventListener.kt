/*
 * Adapts the generic GA event handler callbacks to the shared analytics singleton: banner
 * impressions are dropped, product impressions are re-sent under a fixed list-view event with most
 * optional fields cleared, and fleek impressions are passed straight through. It keeps no state,
 * so the calls may come in any order.
 */
package com.vallelia.ajio.fleek.viewmodel

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.services.data.Product.Product

class FleekGAEventListener : OnGAEventHandlerListener {

    /**
     * All parameters, including the nullable pageTitle and isJioAdsBanner, are accepted and
     * discarded, so callers get neither an error nor an event.
     */
    override fun pushEEBannerImpression(
        eventName: String,
        urlList: HashMap<String, String>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        pageType: String,
        servedFromCms: Boolean,
        fromBannerAds: Boolean,
        pageTitle: String?,
        isJioAdsBanner: Boolean?
    ) {
        // Banner impressions are not reported here.
    }

    /**
     * Fields that have no counterpart in the handler interface, such as isImageSearch,
     * videoLoadTime and the banner, view-type and page-title fields, are filled with false, zero
     * or null.
     */
    override fun pushEEProductImpression(
        productList: List<Product>,
        eventName: String,
        listName: String,
        sizeText: String?,
        screenName: String,
        isPLP: Boolean,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        plpSourceDetail: String?,
        plpSource: String?,
        isBannerThemeExtended: String?,
        pageTitle: String?,
        storyId: String?,
        postId: String?
    ) {
        // The incoming eventName is ignored, and every product impression is sent as
        // EE_VIEW_ITEM_LIST. storyId and postId are forwarded.
        // plpSourceDetail, plpSource, isBannerThemeExtended and pageTitle are not passed on.
        AnalyticsManager.getInstance()
            .newEEcommerceEventsRevamp
            .pushEEProductImpression(
                productList,
                AnalyticsManager.getInstance().newEEcommerceEventsRevamp.EE_VIEW_ITEM_LIST,
                listName,
                sizeText,
                screenName,
                isPLP,
                previousScreen,
                screenType,
                previousScreenType,
                plpSourceDetail = null,
                plpSource = null,
                isBannerThemeExtended = null,
                isImageSearch = false,
                selectedProductType = null,
                bannerData = null,
                videoLoadTime = 0,
                plpViewType = null,
                plpPageTitle = null,
                storyId = storyId,
                postId = postId
            )
    }

    /**
     * Passes all five arguments through unchanged and in the same order; an empty impressionList
     * is forwarded as is, since nothing here checks it.
     */
    override fun pushEEFleekImpressions(
        impressionList: List<FleekImpressionData>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEEFleekImpression(impressionList, screenName, previousScreen, screenType, previousScreenType)
    }
}
