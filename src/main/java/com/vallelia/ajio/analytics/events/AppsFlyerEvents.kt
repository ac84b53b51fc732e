package com.vallelia.ajio.analytics.events

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import timber.log.Timber

/**
 * The AppsFlyer e-commerce events: product view, add to cart, purchase and refund (a cancelled
 * or returned order), each sent with its AppsFlyer parameters and, for luxe items, the luxe share.
 */
class AppsFlyerEvents {

    companion object {

        /** Runs [block], an AppsFlyer push, so that a failure in it never breaks the caller's flow. */
        @JvmStatic
        fun wrapper(block: Companion.() -> Unit) {
            try {
                block()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        @JvmStatic
        fun pushPDPContentViewEvent(item: AppsFlyerEventsItem) {
            val values = HashMap<String, Any?>()
            values[AFInAppEventParameterName.PRICE] = item.price
            values[AFInAppEventParameterName.CONTENT] = item.content
            values[AFInAppEventParameterName.CONTENT_ID] = item.contentId
            values[AFInAppEventParameterName.CONTENT_TYPE] = item.contentType
            values[AFInAppEventParameterName.CURRENCY] = item.currency
            values["segment"] = item.segment
            values["brick"] = item.brick
            send(AFInAppEventType.CONTENT_VIEW, values)
        }

        @JvmStatic
        fun pushAddToCartEvent(
            price: Double,
            category: String,
            color: String,
            productName: String,
            quantity: Long,
            isLuxe: Boolean,
            luxePrice: Double,
            item: AppsFlyerEventsItem?
        ) {
            val values = HashMap<String, Any?>()
            values[AFInAppEventParameterName.PRICE] = price
            values[AFInAppEventParameterName.CONTENT_TYPE] = category
            values["color"] = color
            values[AFInAppEventParameterName.CONTENT] = productName
            values[AFInAppEventParameterName.QUANTITY] = quantity
            values[AFInAppEventParameterName.CURRENCY] = item?.currency ?: "INR"
            if (item != null) {
                values[AFInAppEventParameterName.CONTENT_ID] = item.contentId
                values["segment"] = item.segment
                values["brick"] = item.brick
            }
            values["is_luxe"] = isLuxe
            values["luxe_price"] = luxePrice
            send(AFInAppEventType.ADD_TO_CART, values)
        }

        /** The purchase of order [orderId] for [revenue], with the order's item values. */
        @JvmStatic
        fun pushPurchase(revenue: Double, orderId: String?, item: AppsFlyerEventsItem) {
            val values = orderValues(item)
            values[AFInAppEventParameterName.REVENUE] = revenue
            values[AFInAppEventParameterName.ORDER_ID] = orderId
            send(AFInAppEventType.PURCHASE, values)
        }

        /** The purchase event with the items as AppsFlyer's item list and the luxe amount. */
        @JvmStatic
        fun pushPurchaseEvent(revenue: Double, orderId: String?, items: Any?, luxeRevenue: Double?, item: AppsFlyerEventsItem) {
            val values = orderValues(item)
            values[AFInAppEventParameterName.REVENUE] = revenue
            values[AFInAppEventParameterName.ORDER_ID] = orderId
            values["items"] = items
            values["luxe_revenue"] = luxeRevenue ?: 0.0
            send(AFInAppEventType.PURCHASE, values)
        }

        /**
         * A refund of [refundAmount] on an order worth [orderAmount]: [reason] is "cancel" or
         * "return"; the revenue is sent negative, as AppsFlyer counts refunds.
         */
        @JvmStatic
        fun pushPurchaseRefund(
            refundAmount: Double,
            orderAmount: Double,
            productIds: String?,
            orderId: String?,
            reason: String,
            isLuxe: Boolean,
            luxeAmount: Double,
            item: AppsFlyerEventsItem
        ) {
            val values = orderValues(item)
            values[AFInAppEventParameterName.REVENUE] = -refundAmount
            values["order_amount"] = orderAmount
            values["${AFInAppEventParameterName.CONTENT_ID}s"] = productIds
            values[AFInAppEventParameterName.ORDER_ID] = orderId
            values["refund_reason"] = reason
            values["is_luxe"] = isLuxe
            values["luxe_amount"] = -luxeAmount
            send("af_purchase_refund", values)
        }

        private fun orderValues(item: AppsFlyerEventsItem): HashMap<String, Any?> {
            val values = HashMap<String, Any?>()
            values["${AFInAppEventParameterName.CONTENT_ID}s"] = item.contentId
            values[AFInAppEventParameterName.CONTENT_TYPE] = item.contentType
            values[AFInAppEventParameterName.CURRENCY] = item.currency
            values[AFInAppEventParameterName.QUANTITY] = item.quantity
            values["segment"] = item.segment
            values["brick"] = item.brick
            values["luxe_product_ids"] = item.luxeProductIds
            values["luxe_cart_quantity"] = item.luxeCartQuantity
            values["luxe_brick_type"] = item.luxeBrickType
            values["luxe_segment_type"] = item.luxeSegmentType
            values["luxe_content_type"] = item.luxeContentType
            values["luxe_revenue"] = item.luxeTotalRevenue
            return values
        }

        /** Sends an event the caller built itself, as the pushes above send theirs. */
        fun logEvent(eventName: String, values: Map<String, Any?>) = send(eventName, values)

        private fun send(eventName: String, values: Map<String, Any?>) {
            AppsFlyerLib.getInstance().logEvent(AJIOApplication.getContext(), eventName, values)
        }
    }

    /** Records a caught exception, as the app's other handlers do. */
    fun logException(throwable: Throwable?) {
        com.vallelia.ajio.utility.AppUtils.logExceptionInFabric(throwable)
    }
}
