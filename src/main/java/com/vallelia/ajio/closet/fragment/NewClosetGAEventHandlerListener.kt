/*
 * Sends closet analytics through AnalyticsManager's revamped ecommerce events. Only product
 * impressions are reported: pushEEProductImpression always uses the view-item-list event whatever
 * eventName says, and it forwards the list name, size text, screen fields and PLP flag. The fleek
 * and banner impression methods have empty bodies, so calls to them send nothing.
 */
package com.vallelia.ajio.closet.fragment

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.services.data.Product.Product

class NewClosetGAEventHandlerListener: OnGAEventHandlerListener {
    override fun pushEEProductImpression(productList: List<Product>, eventName: String, listName: String,
                                         sizeText: String?, screenName: String, isPLP: Boolean,
                                         previousScreen: String, screenType: String, previousScreenType: String,
                                         plpSourceDetail: String?, plpSource: String?, isBannerThemeExtended: String?,
                                         pageTitle: String?, storyId: String?, postId: String?) {
        // Each argument after previousScreenType is fixed as null, null, null, false, null, null,
        // 0L and four nulls, so the caller's PLP source, banner theme, page title, story and post
        // values are not sent.
        AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().pushEEProductImpression(productList,
                AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().EE_VIEW_ITEM_LIST, listName,
                sizeText, screenName, isPLP, previousScreen, screenType, previousScreenType,
                null, null, null, false, null, null, 0L, null, null, null, null)
    }

    override fun pushEEFleekImpressions(impressionList: List<FleekImpressionData>, screenName: String, previousScreen: String,
                                        screenType: String, previousScreenType: String) {
    }

    override fun pushEEBannerImpression(eventName: String, urlList: java.util.HashMap<String, String>, screenName: String,
                                        previousScreen: String, screenType: String, previousScreenType: String, pageType: String,
                                        servedFromCms: Boolean, fromBannerAds: Boolean, pageTitle: String?,
                                        isJioAdsBanner: Boolean?) {
    }
}
