/*
 * Declares what the home page's widget views ask of their host, with requests and reads mostly
 * keyed by widget position. The fetch methods return nothing, so callers read the loaded products
 * or curated options through the matching getters, which may return null.
 */
package com.vallelia.ajio.home.landingpage.listener.cms

import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedWidget

interface HomePageWidgetComponentCallback {
    fun getRvDbProducts(currentIndex: Int, bannerData: BannerData?)
    fun getProductWidgetData(productWidgetPos: Int, productIds: String?, requestID: String)
    fun getProductWidgetProducts(productWidgetPos: Int): RecentlyViewedProducts?
    fun getDynamicWidgetProducts(dynamicWidgetWidgetPosition: Int): RecentlyViewedProducts?
    fun getProductsFromMap(productWidgetPos: Int): RecentlyViewedProducts?
    fun getCuratedWidgetOptions(curatedWidgetPos: Int): CuratedWidget?
    fun getLifeCycleOwner(): LifecycleOwner
    /**
     * The widget title is one shared value, not keyed by position, so each set replaces it for
     * every caller.
     */
    fun getWidgetTitle(): String?
    fun setWidgetTitle(title: String?)
    fun getCuratedWidgetData(position: Int, widgetRecord: WidgetRecord, widgetName: String)
    fun getDynamicWidgetData(widgetWidgetPosition: Int, widgetRecord: WidgetRecord, requestID: String)
}
