package com.vallelia.ajio.analytics.events

import android.text.TextUtils
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Payment.LuxeDetails
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import unnamed.ErrorLogger
import unnamed.FeatureFlags
import unnamed.OrderEventTracker

/**
 * Builds AppsFlyer purchase and refund events from orders and cart entries. Prices are reported in
 * INR.
 */
object AjEcommerceCommonEvents {

    /**
     * Sends one purchase event per order, with comma-joined product, vertical, brick and category
     * lists, plus luxe-only subsets and totals.
     */
    fun pushEEPurchaseAppsflyer(cartOrders: CartOrder?, orderLuxeDetails: LuxeDetails?) {
        var revenue = 0.0
        // No event is sent without an order code.
        if (cartOrders == null || cartOrders.code == null) return
        try {
            // A missing or unparsable total leaves revenue at 0.0, and the event is still sent.
            revenue = if (cartOrders.totalPrice != null && cartOrders.totalPrice.value != null)
                cartOrders.totalPrice.value.toDouble() else 0.0
        } catch (e1: NumberFormatException) {
            ErrorLogger.e(e1)
        }
        // A null entry list sends nothing, even though the revenue was already read.
        if (cartOrders.entries == null) return
        // The loop walks this copy, and lastIndex is taken from it, so separators follow the
        // copy's size.
        val entries: List<CartEntry?> = ArrayList(cartOrders.entries)
        var checkoutPaySegment = ""
        var contentSegment = ""
        var campaignProductSegment = ""
        var luxeOrderSegment = ""
        var luxeProductSegment = ""
        var luxeContentSegment = ""
        var luxeCampaignProductSegment = ""
        var luxeProductSegmentVertical = ""
        var luxeProductSegmentBrick = ""
        var sumOfQuantity = 0
        var sumOfLuxeQuantity = 0
        var index = 0
        for (cartEntry in entries) {
            val product = cartEntry?.product
            sumOfQuantity += cartEntry?.quantity ?: 0
            // A comma is added after every entry except the last index, whether or not later
            // entries contribute. With entries A and B where B is empty, the result is "A,".
            checkoutPaySegment += if (!TextUtils.isEmpty(product?.verticalName)) product?.verticalName + if (index == entries.lastIndex) "" else "," else ""
            luxeProductSegmentVertical += if (!TextUtils.isEmpty(product?.brickName)) product?.brickName + if (index == entries.lastIndex) "" else "," else ""
            luxeProductSegmentBrick += if (!TextUtils.isEmpty(product?.brickCategory)) product?.brickCategory + if (index == entries.lastIndex) "" else "," else ""
            // Luxe segments and quantity only count entries whose store id is exactly "luxe",
            // case-sensitive.
            if ("luxe" == cartEntry?.sourceStoreId) {
                sumOfLuxeQuantity += cartEntry?.quantity ?: 0
                luxeContentSegment += if (!TextUtils.isEmpty(product?.verticalName)) product?.verticalName + if (index == entries.lastIndex) "" else "," else ""
                luxeCampaignProductSegment += if (!TextUtils.isEmpty(product?.brickName)) product?.brickName + if (index == entries.lastIndex) "" else "," else ""
                luxeProductSegment += if (!TextUtils.isEmpty(product?.brickCategory)) product?.brickCategory + if (index == entries.lastIndex) "" else "," else ""
            }
            if (TextUtils.isEmpty(product?.baseProduct)) {
                val productIds = trimProductId(product?.code)
                // An entry whose trimmed id is empty ends the whole method, so no purchase event
                // is sent for the order, not just for that entry.
                if (TextUtils.isEmpty(productIds[0])) return
                contentSegment += if (TextUtils.isEmpty(productIds[0])) "" else productIds[0] + if (index == entries.lastIndex) "" else ","
                campaignProductSegment += if (!TextUtils.isEmpty(product?.baseProduct)) product?.baseProduct + if (index == entries.lastIndex) "" else "," else ""
                if ("luxe" == cartEntry?.sourceStoreId) {
                    luxeOrderSegment += if (TextUtils.isEmpty(product?.baseProduct)) "" else product?.baseProduct + if (index == entries.lastIndex) "" else ","
                }
            } else {
                val productIds = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(productIds[0])) return
                contentSegment += if (TextUtils.isEmpty(productIds[0])) "" else productIds[0] + if (index == entries.lastIndex) "" else ","
                campaignProductSegment += if (!TextUtils.isEmpty(product?.baseProduct)) product?.baseProduct + if (index == entries.lastIndex) "" else "," else ""
                if ("luxe" == cartEntry?.sourceStoreId) {
                    luxeOrderSegment += if (TextUtils.isEmpty(product?.baseProduct)) "" else product?.baseProduct + if (index == entries.lastIndex) "" else ","
                }
            }
            index++
        }
        val item = AppsFlyerEventsItem()
        item.setRevenue(revenue.toString())
        try {
            // Removes only one trailing comma, left when the last contributing entry was not the
            // last entry. For example, "P1,P2," becomes "P1,P2".
            item.contentId = if (campaignProductSegment.isNotEmpty() && campaignProductSegment[campaignProductSegment.length - 1] == ',') campaignProductSegment.substring(0, campaignProductSegment.length - 1) else campaignProductSegment
        } catch (e: IllegalArgumentException) {
            ErrorLogger.d("Illegal argument")
        }
        item.contentType = checkoutPaySegment
        item.currency = "INR"
        item.quantity = sumOfQuantity.toString()
        item.orderId = cartOrders.code
        item.segment = luxeProductSegmentBrick
        item.brick = luxeProductSegmentVertical
        try {
            // Same single trailing-comma trim as the content id, applied to the luxe base-product
            // list.
            item.luxeProductIds = if (luxeOrderSegment.isNotEmpty() && luxeOrderSegment[luxeOrderSegment.length - 1] == ',') luxeOrderSegment.substring(0, luxeOrderSegment.length - 1) else luxeOrderSegment
        } catch (e: IllegalArgumentException) {
            ErrorLogger.d("Illegal argument")
        }
        item.luxeCartQuantity = sumOfLuxeQuantity.toString()
        item.luxeBrickType = luxeCampaignProductSegment
        item.luxeSegmentType = luxeProductSegment
        item.luxeContentType = luxeContentSegment
        // A parse failure is logged and treated as 0.0 luxe revenue.
        val totalRevenue: Double = try {
            if (cartOrders.luxeTotalPrice != null) {
                cartOrders.luxeTotalPrice.value.toDouble()
            } else 0.0
        } catch (e: NumberFormatException) {
            ErrorLogger.e(e)
            0.0
        }
        // With the flag on, the server's luxe total is used (0.0 if absent or unparsable).
        // Otherwise the luxe details total is used, falling back to "0.0".
        item.luxeTotalRevenue = if (FeatureFlags.isRevenueFromServerEnabled()) {
            totalRevenue.toString()
        } else {
            if (orderLuxeDetails != null) {
                if (orderLuxeDetails.totalPrice != null) {
                    orderLuxeDetails.totalPrice.toFloat().toString()
                } else "0.0"
            } else "0.0"
        }
        //to push appsflyer revenue data
        AppsFlyerEvents.wrapper { AppsFlyerEvents.pushPurchase(revenue, cartOrders.code, item) }
        // Records the stage after the push is handed off. A null code is recorded as an empty id.
        OrderEventTracker.getInstance().trackStage(cartOrders.code ?: "", "Appsflyer_after")
    }

    fun pushEERefund(orderId: String?, returnEntries: ArrayList<ReturnEntries?>,
                     screenName: String, previousScreen: String, screenType: String, previousScreenType: String) {
        pushEERefundSegment(orderId, returnEntries, screenName, previousScreen, screenType, previousScreenType)
    }

    fun pushEESelectPromotion(
            eventName: String, url: String, screenName: String, previousScreen: String,
            screenType: String, previousScreenType: String, servedFromCms: Boolean,
            fromBannerAds: Boolean, bannerGaData: String?, plpPageTitle: String?, creativeSlot: String, isPdBanner: Boolean) {
        pushEESelectPromotionSegment(url, screenName, previousScreen, screenType, previousScreenType, servedFromCms, fromBannerAds, bannerGaData, plpPageTitle, creativeSlot, isPdBanner)
    }

    /**
     * Sends the purchase refund event of a cancelled order entry to AppsFlyer.
     *
     * @param orderId
     * @param cartEntry
     * @param cartOrder
     * @param orderCancellationData
     */
    fun pushPurchaseCancelOrderAppsFlyerEvent(orderId: String?, cartEntry: CartEntry?, cartOrder: CartOrder, orderCancellationData: OrderCancellation?) {
        // A null order id sends no refund event.
        if (orderId == null) return
        var totalProductPrice = 0.0
        if (cartOrder.confirmedEntries != null && !cartOrder.confirmedEntries.isEmpty()) {
            for (item in cartOrder.confirmedEntries) {
                // If several confirmed entries share the product code, the last match's amount is
                // kept. With no match, the price stays 0.0.
                if (item.entry.product.code == cartEntry?.product?.code) {
                    totalProductPrice = java.lang.Double.valueOf(item.amount)
                }
            }
        }
        //check for store first, if empty fall back to the catalog name
        val storeType = if (cartEntry?.sourceStoreId != null && cartEntry.sourceStoreId.isNotEmpty()) cartEntry.sourceStoreId else GAEcommerceEvents.getStoreTypeFromCatalog(if(cartEntry?.product?.catalogName==null) "" else cartEntry.product.catalogName)
        // Unlike the purchase event, the store is compared ignoring case.
        val isLuxeOrder = "luxe".equals(storeType, ignoreCase = true)
        var productIds = ""
        var contentType = ""
        var segment = ""
        var brick = ""
        var quantity = 0
        var luxeQuantity = 0
        var value = 0f
        var luxeValue = 0f
        // For non-luxe orders, the luxe fields stay empty and the luxe quantity stays 0.
        if (isLuxeOrder) {
            luxeQuantity = cartEntry?.quantity ?: 0
            productIds = if (cartEntry?.product?.baseProduct == null) "" else cartEntry.product.baseProduct
            contentType += if (TextUtils.isEmpty(cartEntry?.product?.verticalName)) "" else cartEntry?.product?.verticalName
            brick += if (TextUtils.isEmpty(cartEntry?.product?.brickName)) "" else cartEntry?.product?.brickName
            segment += if (TextUtils.isEmpty(cartEntry?.product?.brickCategory)) "" else cartEntry?.product?.brickCategory
        }
        quantity = cartEntry?.quantity ?: 0
        val baseProductIds = if (cartEntry?.product?.baseProduct == null) "" else cartEntry.product.baseProduct
        val verticalName = if (TextUtils.isEmpty(cartEntry?.product?.verticalName)) "" else cartEntry?.product?.verticalName
        val brickName = if (TextUtils.isEmpty(cartEntry?.product?.brickName)) "" else cartEntry?.product?.brickName
        val brickCategory = if (TextUtils.isEmpty(cartEntry?.product?.brickCategory)) "" else cartEntry?.product?.brickCategory
        try {
           value = if (orderCancellationData != null && orderCancellationData.totalPrice != null) {
               orderCancellationData.totalPrice.value
            } else 0f
        } catch (e1: NumberFormatException) {
            ErrorLogger.e(e1)
        }
        val item = AppsFlyerEventsItem()
        // The flag picks between the cancellation total and this product's confirmed amount.
        item.setRevenue(if (FeatureFlags.isRevenueFromServerEnabled()) {
            value.toString()
        } else totalProductPrice.toString())
        // Strips a single trailing comma from the base product id.
        item.contentId = if (baseProductIds.isNotEmpty() && baseProductIds[baseProductIds.length - 1] == ',') baseProductIds.substring(0, baseProductIds.length - 1) else baseProductIds
        item.contentType = verticalName
        item.currency = "INR"
        item.quantity = quantity.toString()
        item.orderId = orderId
        item.segment = brickCategory
        item.brick = brickName
        item.luxeProductIds = productIds
        item.luxeCartQuantity = luxeQuantity.toString()
        item.luxeBrickType = brick
        item.luxeSegmentType = segment
        item.luxeContentType = contentType
        try {
            luxeValue = if (orderCancellationData != null && orderCancellationData.luxeTotalPrice != null) {
                orderCancellationData.luxeTotalPrice.value
            } else 0f
        } catch (e1: NumberFormatException) {
            ErrorLogger.e(e1)
        }
        item.luxeTotalRevenue = if (FeatureFlags.isRevenueFromServerEnabled()) {
            luxeValue.toString()
        } else {
            // With the flag off, luxe revenue is this entry's confirmed amount, but only for luxe
            // orders.
            if (isLuxeOrder) totalProductPrice.toString() else "0.0"
        }
        // The refund carries this product's confirmed amount, the order total (0.0 when its value
        // is null), the product code (empty when null) and the reason "cancel". The luxe amount is
        // passed only for luxe orders.
        AppsFlyerEvents.pushPurchaseRefund(totalProductPrice, cartOrder.totalPrice.value?.toDouble() ?: 0.0, if(cartEntry?.product?.code==null) "" else cartEntry.product.code, orderId, "cancel", isLuxeOrder, if (isLuxeOrder) totalProductPrice else 0.toDouble(), item)
    }
}
