package com.vallelia.ajio.analytics.events

import android.text.TextUtils
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import com.vallelia.ajio.utility.ConfigUtils
import timber.log.Timber
import unnamed.AnalyticsHelper

/**
 * Builds AppsFlyer refund events for order cancellations and returns and hands them to
 * AppsFlyerEvents.pushPurchaseRefund.
 */
object NewEEcommerceEventsRevamp {

    /**
     * Sends one "cancel" event for a single cancelled cart entry. Nothing is sent when orderId is
     * null.
     */
    fun pushPurchaseCancelOrderAppsFlyerEvent(
        orderId: String?,
        cartEntry: CartEntry?,
        cartOrder: CartOrder,
        orderCancellationData: OrderCancellation?
    ) {
        if (orderId == null) {
            return
        }
        var totalPriceWithoutDiscount = 0.0
        cartOrder.confirmedEntries?.let {
            for (cartItem: OrderDetailLineItem in it) {
                // The line amount is assigned, not summed, so the last confirmed entry whose
                // product code matches wins. With no match it stays 0.0.
                if (cartItem.entry.product.code == cartEntry?.product?.code) {
                    totalPriceWithoutDiscount = cartItem.amount.toDouble()
                }
            }
        }
        // A null or empty sourceStoreId falls back to the store type derived from the catalog
        // name.
        val sourceStoreId: String? = if (cartEntry?.sourceStoreId.isNullOrEmpty()) {
            GAEcommerceEvents.getStoreTypeFromCatalog(cartEntry?.product?.catalogName
                ?: "")
        } else {
            cartEntry?.sourceStoreId
        }
        // Matched case-insensitively, so "LUXE" and "Luxe" also count as luxe.
        val isLuxe = "luxe".equals(sourceStoreId, true)
        var luxeProductIds = ""
        var luxeCartQuantity = 0
        var luxeSegmentType = ""
        var luxeBrickType = ""
        var luxeContentType = ""
        // For non-luxe entries the luxe fields keep their empty or zero defaults, and those
        // defaults are still sent.
        if(isLuxe) {
            luxeCartQuantity = cartEntry?.quantity ?: 0
            luxeProductIds = cartEntry?.product?.baseProduct ?: ""
            luxeContentType = AnalyticsHelper.joinWith(
                "",
                if (TextUtils.isEmpty((cartEntry?.product?.verticalName) ?: ""))
                    ""
                else
                    cartEntry?.product?.verticalName
            )
            luxeBrickType = AnalyticsHelper.joinWith(
                "",
                if (TextUtils.isEmpty((cartEntry?.product?.brickName) ?: ""))
                    ""
                else
                    cartEntry?.product?.brickName
            )
            luxeSegmentType = AnalyticsHelper.joinWith(
                "",
                if (TextUtils.isEmpty((cartEntry?.product?.brickCategory) ?: ""))
                    ""
                else
                    cartEntry?.product?.brickCategory
            )
        }

        val quantity = cartEntry?.quantity ?: 0
        var contentId = cartEntry?.product?.baseProduct ?: ""
        val contentType = AnalyticsHelper.joinWith(
            "",
            if (TextUtils.isEmpty((cartEntry?.product?.verticalName) ?: ""))
                ""
            else
                cartEntry?.product?.verticalName
        )
        val brickType = AnalyticsHelper.joinWith(
            "",
            if (TextUtils.isEmpty((cartEntry?.product?.brickName) ?: ""))
                ""
            else
                cartEntry?.product?.brickName
        )
        val segmentType = AnalyticsHelper.joinWith(
            "",
            if (TextUtils.isEmpty((cartEntry?.product?.brickCategory) ?: ""))
                ""
            else
                cartEntry?.product?.brickCategory
        )
        var cancellationAmount = 0.0f
        // A NumberFormatException is logged and leaves the amount at 0.0.
        try {
            cancellationAmount =
                orderCancellationData?.totalPrice?.value ?: 0.0f
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        val appsFlyerEventsItem = AppsFlyerEventsItem()
        // The same flag picks the revenue source. When on, it is the cancellation total. When off,
        // it is the matched line amount.
        if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
            appsFlyerEventsItem.revenue = cancellationAmount.toString()
        } else {
            appsFlyerEventsItem.revenue = totalPriceWithoutDiscount.toString()
        }
        // Drops at most one trailing comma from the id.
        if (contentId.isNotEmpty() && contentId.last() == ',') {
            contentId = contentId.dropLast(1)
        }
        appsFlyerEventsItem.contentId = contentId
        appsFlyerEventsItem.contentType = contentType
        appsFlyerEventsItem.currency = "INR"
        appsFlyerEventsItem.quantity = quantity.toString()
        appsFlyerEventsItem.orderId = orderId
        appsFlyerEventsItem.segment = segmentType
        appsFlyerEventsItem.brick = brickType
        appsFlyerEventsItem.luxeProductIds = luxeProductIds
        appsFlyerEventsItem.luxeCartQuantity = luxeCartQuantity.toString()
        appsFlyerEventsItem.luxeBrickType = luxeBrickType
        appsFlyerEventsItem.luxeSegmentType = luxeSegmentType
        appsFlyerEventsItem.luxeContentType = luxeContentType
        var luxeCancellationRevenue = 0.0f
        try {
            luxeCancellationRevenue = orderCancellationData?.luxeTotalPrice?.value ?: 0.0f
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // When the flag is off, luxe revenue repeats the matched line amount for luxe items and is
        // "0.0" otherwise.
        if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
            appsFlyerEventsItem.luxeTotalRevenue = luxeCancellationRevenue.toString()
        } else {
            appsFlyerEventsItem.luxeTotalRevenue =
                if(isLuxe) totalPriceWithoutDiscount.toString() else "0.0"
        }

        AppsFlyerEvents.pushPurchaseRefund(
            totalPriceWithoutDiscount,
            cartOrder.totalPrice.value?.toDouble() ?: 0.0,
            cartEntry?.product?.code ?: "",
            orderId,
            "cancel",
            isLuxe,
            if(isLuxe) totalPriceWithoutDiscount else 0.0,
            appsFlyerEventsItem
        )
    }

    /**
     * Sends one "return" event that aggregates all return entries. An empty list sends nothing,
     * and a null orderId builds the item but never sends it.
     */
    fun pushPurchaseReturnAppsflyerEvent( orderId: String?,
                                          returnEntries: ArrayList<ReturnEntries>,
                                          refundAmount: Float?,
                                          returnExchange: ReturnExchange) {
        if (returnEntries.size > 0) {
            var totalOrderReturnQuantity = 0
            var totalPriceWithoutDiscount = 0.0
            var shippingRefundAmount = 0.0
            var totalLuxeReturnPrice = 0.0
            var productIds = ""
            var contentType = ""
            var segmentType = ""
            var brickType = ""
            var luxeProductIds = ""
            var luxeCartQuantity = 0
            var luxeSegmentType = ""
            var luxeBrickType = ""
            var luxeContentType = ""
            var isLuxe = false

            // isLuxe is recomputed for every entry, so each entry's luxe fields depend only on
            // that entry's own store.
            for ((index, entry) in returnEntries.withIndex()) {
                totalOrderReturnQuantity += (entry.returnOrderEntry.quantity)
                val product = entry.returnOrderEntry.product
                val sourceStoreId: String? = if(entry?.returnOrderEntry?.sourceStoreId.isNullOrEmpty()) {
                    GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: "")
                } else {
                    entry?.returnOrderEntry?.sourceStoreId
                }
                isLuxe = "luxe".equals(sourceStoreId, true)

                try {
                    if (entry.returnOrderEntry?.basePrice?.value != null){
                        totalPriceWithoutDiscount += entry.returnOrderEntry.basePrice.value
                        // Shipping refund is added only for entries that also have a base price
                        // value.
                        if(entry.returnOrderEntry.shippingChargePromoAmt != null)
                            shippingRefundAmount += entry.returnOrderEntry.shippingChargePromoAmt!!
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }

                // A comma follows every non-empty id except the one at the last index. Empty ids
                // add nothing, so ["A","","C"] gives "A,C" but ["A","B",""] gives "A,B,".
                productIds = productIds.orEmpty() + (if(TextUtils.isEmpty(product.baseProduct)) "" else product.baseProduct + if(index == returnEntries.lastIndex) "" else ",")

                if(isLuxe) {
                    luxeProductIds = luxeProductIds.orEmpty() + (if(TextUtils.isEmpty(product.baseProduct)) "" else product.baseProduct + if(index == returnEntries.lastIndex) "" else ",")
                }

                contentType = contentType.orEmpty() + (if(TextUtils.isEmpty(product.verticalName ?: "")) "" else product.verticalName + if(index == returnEntries.lastIndex) "" else ",")
                brickType = brickType.orEmpty() + (if(TextUtils.isEmpty(product.brickName ?: "")) "" else product.brickName + if(index == returnEntries.lastIndex) "" else ",")
                segmentType = segmentType.orEmpty() + (if(TextUtils.isEmpty(product.brickCategory ?: "")) "" else product.brickCategory + if(index == returnEntries.lastIndex) "" else ",")

                if (isLuxe) {
                    luxeCartQuantity += (entry.returnOrderEntry.quantity)
                    luxeBrickType = luxeBrickType.orEmpty() + (if(TextUtils.isEmpty(product.brickName ?: "")) "" else product.brickName + if(index == returnEntries.lastIndex) "" else ",")
                    luxeSegmentType = luxeSegmentType.orEmpty() + (if(TextUtils.isEmpty(product.brickCategory ?: "")) "" else product.brickCategory + if(index == returnEntries.lastIndex) "" else ",")
                    luxeContentType = luxeContentType.orEmpty() + (if(TextUtils.isEmpty(product.verticalName ?: "")) "" else product.verticalName + if(index == returnEntries.lastIndex) "" else ",")
                }

                // Only luxe entries with a base price feed the luxe total. Shipping refund is not
                // added here.
                if (isLuxe) {
                    if (entry.returnOrderEntry?.basePrice?.value != null) {
                        totalLuxeReturnPrice += entry.returnOrderEntry.basePrice.value
                    }
                }
            }

            //get totalPrice from returnExchange Model
            var totalPrice = 0.0f
            try {
                totalPrice = returnExchange.totalPrice?.value ?: 0.0f
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }

            val appsFlyerEventsItem = AppsFlyerEventsItem()
            if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                appsFlyerEventsItem.revenue = totalPrice.toString()
            } else {
                appsFlyerEventsItem.revenue = (refundAmount?.toDouble() ?: 0.0).toString()
            }
            // Strips the trailing comma left when the last entry has an empty id, so "A,B,"
            // becomes "A,B". The refund call below receives productIds unchanged.
            appsFlyerEventsItem.contentId =
                if (productIds.isNotEmpty() && productIds.last() == ',') productIds.dropLast(1) else productIds
            appsFlyerEventsItem.contentType = contentType
            appsFlyerEventsItem.currency = "INR"
            appsFlyerEventsItem.quantity = totalOrderReturnQuantity.toString()
            appsFlyerEventsItem.orderId = orderId
            appsFlyerEventsItem.segment = segmentType
            appsFlyerEventsItem.brick = brickType
            appsFlyerEventsItem.luxeProductIds = luxeProductIds
            appsFlyerEventsItem.luxeCartQuantity = luxeCartQuantity.toString()
            appsFlyerEventsItem.luxeBrickType = luxeBrickType
            appsFlyerEventsItem.luxeSegmentType = luxeSegmentType
            appsFlyerEventsItem.luxeContentType = luxeContentType
            var luxeTotalPrice = 0.0f
            try {
                luxeTotalPrice = returnExchange.luxeTotalPrice?.value ?: 0.0f
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
            if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                appsFlyerEventsItem.luxeTotalRevenue = luxeTotalPrice.toString()
            } else {
                // With the flag off, luxe revenue is the luxe base prices plus the shipping refund
                // summed over all entries. For example, 800.0 + 50.0 gives "850.0".
                appsFlyerEventsItem.luxeTotalRevenue =
                    (totalLuxeReturnPrice + shippingRefundAmount).toString()
            }

            // The luxe argument is true when any luxe entry contributed a non-zero base price, not
            // just the last entry. For example, base prices 1000.0 and 500.0 with a shipping
            // refund of 50.0 send 1050.0 as the pre-discount total.
            orderId?.let {
                AppsFlyerEvents.pushPurchaseRefund(
                    refundAmount?.toDouble() ?: 0.0,
                    totalPriceWithoutDiscount + shippingRefundAmount,
                    productIds,
                    it,
                    "return",
                    totalLuxeReturnPrice != 0.0,
                    totalLuxeReturnPrice + shippingRefundAmount,
                    appsFlyerEventsItem
                )
            }

        }
    }

}
