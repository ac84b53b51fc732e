package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.WidgetRecord

interface OnRecentlyViewedClickListener {
    fun onProductWidgetExploreClick(ctaLink: String)
    fun onDynamicWidgetExploreClick(widgetRecord: WidgetRecord, enablePlpAds: Boolean)
    /**
     * homeRowData defaults to null; overriders inherit that default and cannot declare their own.
     */
    fun onRecentlyViewedItemClick(productColorGroup: String, clickedProduct: Product, position: Int, homeRowData: HomeRowData? = null)

    /** The widget's "explore all" tile was tapped (isShopTheLook: from a shop-the-look widget); hosts that list more override it. */
    fun exploreAllClicked(isShopTheLook: Boolean) {}
}
