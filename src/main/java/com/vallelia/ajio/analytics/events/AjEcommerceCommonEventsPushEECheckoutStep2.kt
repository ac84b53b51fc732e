/*
 * Builds the pay-now checkout event for a placed order and returns without tracking when the order
 * or its code is null. It records the first applied voucher, then turns each non-gift entry into a
 * product Bundle with a zero-based position and a list price, summing those prices into bag_total.
 * Order-level totals, savings, payment type, delivery date and screen fields are then added. The
 * bundle is trimmed to the pay-now keys, stamped with the next hit number and tracked. No event is
 * sent when the order has no entry list.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import unnamed.ErrorLogger

/**
 * Tracks the checkout step 2 (pay now) event on Segment for an order that has a code.
 */
internal suspend fun AjEcommerceCommonEvents.pushEECheckoutStep2(
    cartOrder: CartOrder?,
    paymentMode: String?,
    screenName: String?,
    previousScreen: String?,
    screenType: String,
    eventName: String
) {
    val eecommerce = Bundle()
    val productList = ArrayList<Bundle>()
    var bagTotal = 0.0
    var discountStr: String?

    if (null == cartOrder)
        return
    if (null == cartOrder.code)
        return
    var orderTotal = 0.0
    // A null or unparsable total price leaves orderTotal at 0.0 instead of stopping the event.
    orderTotal = try {
        cartOrder.totalPrice.value?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        ErrorLogger.e(e)
        0.0
    }


    // Only the first applied voucher is reported, and coupon_savings exists only then; without
    // vouchers coupon_name is an empty string.
    if (cartOrder.appliedVouchers != null && cartOrder.appliedVouchers!!.size > 0) {
        val cartAppliedVoucher = cartOrder.appliedVouchers!![0]
        val totalSavings = cartAppliedVoucher.value
        discountStr = cartAppliedVoucher.voucherCode
        eecommerce.putString("coupon_name", discountStr)
        eecommerce.putDouble("coupon_savings", totalSavings)
    } else {
        eecommerce.putString("coupon_name", "")
    }

    val cartEntries = cartOrder.entries
    // With a null entry list the coupon fields already written are dropped, because nothing after
    // this point runs.
    if (cartEntries != null) {
        // The one-element array serves as a counter the lambda can change; it advances only for
        // included entries, so a gift entry between two products still gives positions 0 and 1.
        val itemCounter = intArrayOf(0)
        cartEntries.forEach { cartListData ->
            if (cartListData != null && !cartListData.isGiftProduct) {
                var listPrice = 0.0
                try {
                    listPrice = cartListData.basePrice?.value?.toDouble() ?: 0.0
                } catch (e: NumberFormatException) {
                    ErrorLogger.e(e)
                }
                var wasPrice = 0.0
                try {
                    if (listPrice != 0.0) wasPrice =
                        cartListData.product?.wasPriceData?.value?.toDouble() ?: 0.0
                } catch (e: NumberFormatException) {
                    ErrorLogger.e(e)
                }
                val item = SharedUtils.getProductDataForSegment(cartListData.product)
                // baseProduct, when present, is written after the shared product data, so it
                // replaces any product_id that data put in.
                cartListData.product?.baseProduct?.let {
                    item.putString(
                        "product_id",
                        it
                    )
                }
                item.putInt("product_position", itemCounter[0])

                CartSessionData.getCartID()?.let {
                    item.putString(
                        "cart_id",
                        it
                    )
                }
                item.putDouble("product_list_price", listPrice)

                bagTotal += listPrice
                itemCounter[0]++
                productList.add(
                    SharedUtils.removeUnwantedEventsInSegment(
                        item,
                        AjEventNameConstant.payNowClickedProduct
                    )
                )
            }
        }

        eecommerce.putParcelableArrayList("products", productList)

        try {
            eecommerce.putDouble("order_total", orderTotal)
        } catch (e: NumberFormatException) {
            ErrorLogger.e(e)
        }


        eecommerce.putString("payment_type", paymentMode)
        eecommerce.putString(
            "delivery_edd",
            cartOrder.estimatedDeliveryDate
        )
        eecommerce.putString(
            "total_savings",
            cartOrder.totalSaving?.value
        )
        eecommerce.putFloat("bag_savings", cartOrder.totalBagSaving)
        eecommerce.putDouble("bag_total", bagTotal)
        eecommerce.putString("store_type", storeType)
        eecommerce.putString("screen_name", screenName)
        eecommerce.putString("previous_screen_name", previousScreen)
        eecommerce.putString(SCREEN_TYPE, screenType)

        // Filtering happens before hit_number is added, so the hit number is always kept in the
        // tracked bundle.
        val finalBundle = SharedUtils.removeUnwantedEventsInSegment(
            eecommerce,
            AjEventNameConstant.payNowClicked
        )
        // The post-increment sends the current counter value and leaves the shared counter one
        // higher.
        finalBundle.putLong("hit_number", AJIOApplication.hitNumber++)

        // Nothing is tracked when analytics is null.
        analytics?.track(
            eventName,
            SharedUtils?.bundleToKotlinxJson(finalBundle)
        )
    }
}
