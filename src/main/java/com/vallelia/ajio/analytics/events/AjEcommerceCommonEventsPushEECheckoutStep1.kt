/*
 * Builds one analytics track event for a bag or checkout step from a list of cart entries. Each
 * non-gift entry becomes a product Bundle with its prices, size, coupon, cart id, stock, delivery
 * and serviceability fields, and its list price is added to a running bag total. The bag-level
 * Bundle then gathers the products, item count, total and screen names, and takes the next shared
 * hit number. For "Bag Details Viewed", the product bundles and the bag bundle are each trimmed by
 * removeUnwantedEventsInSegment before the bundle is converted to JSON and tracked.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber
import unnamed.CartEntrySegmentUtils
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import unnamed.variantName

/**
 * Tracks the checkout step 1 (bag) event on Segment with every non-gift product of the bag.
 */
internal suspend fun AjEcommerceCommonEvents.pushEECheckoutStep1(
    cartItems: ArrayList<CartEntry>?,
    eventName: String,
    coupon: String?,
    screenName: String?,
    previousScreen: String?
) {
    var eecommerce = Bundle()
    val productList = ArrayList<Bundle>()
    var bagTotal = 0.0

    // A null or empty list still sends the event, with no products, a bag_item_count of 0 and a
    // bag_total of 0.0.
    if (cartItems != null && cartItems.size > 0) {
        for (cartItem in cartItems) {
            // Gift products are left out of the checkout step
            if (!cartItem.isGiftProduct) {
                val product = cartItem.product
                // Falls back to 0.0 when basePrice or its value is null, or when parsing throws;
                // for example, "1299" gives 1299.0.
                val listPrice = try {
                    cartItem.basePrice?.value?.toDouble() ?: 0.0
                } catch (e: Exception) {
                    Timber.e(e)
                    0.0
                }
                var item = SharedUtils.getParentProductForSegment(product)
                // A non-gift entry must carry a product here, because the !! throws before any
                // field of the item is written.
                val variantName = variantName(product!!)
                item.putString(
                    "product_variant",
                    if (TextUtils.isEmpty(variantName)) "" else variantName
                )

                // Offer price is the was price minus the list price
                var offerPrice = 0.0
                try {
                    // Offer price is worked out only when the list price is nonzero; was 1999 and
                    // list 1299 give 700.0, while a null was price gives 0.0 and an unparsable one
                    // is logged and leaves 0.0.
                    if (listPrice != 0.0) {
                        offerPrice =
                            if (product.wasPriceData?.value == null) {
                                0.0
                            } else {
                                product.wasPriceData?.value?.toDouble()!! - listPrice
                            }
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
                item.putDouble("product_offer_price", offerPrice)
                // The cart_id key is written only when the session holds a cart id.
                CartSessionData.getCartID()?.run {
                    item.putString(
                        "cart_id",
                        this
                    )
                }
                item.putDouble("product_list_price", listPrice)
                item.putString("product_size", product.selectedSize)

                item.putString("coupon_name", coupon)
                // When there is no return window the key is left out rather than set to a default.
                if (product.returnWindow != null) {
                    item.putInt(
                        "product_return_exhange_window",
                        product.returnWindow!!
                    )
                }
                item.putBoolean(
                    "product_oos_flag",
                    AppUtils.getInstance().isProductOutOfStock(cartItem.product)
                )
                if (!cartItem.eddFormattedDate.isNullOrEmpty()) {
                    item.putString("delivery_edd", cartItem.eddFormattedDate)
                }


                // An entry counts as non-deliverable if it is flagged for GA as not serviceable or
                // if its quantity is unavailable.
                item.putString(
                    "product_servicability",
                    if (cartItem.isProductNSForGA || !cartItem.isQuantityAvailable) "non - deliverable" else "deliverable"
                )

                CartEntrySegmentUtils.addEntryDetails(item, cartItem)

                // Each included entry's list price is added once, so gift entries and entries
                // whose price failed to parse add nothing to bag_total.
                bagTotal += listPrice

                // The filter runs only after every field is set, so it can remove any of them.
                if (eventName == "Bag Details Viewed") {
                    item = SharedUtils.removeUnwantedEventsInSegment(
                        item,
                        AjEventNameConstant.bagDetailsViewedProduct
                    )
                }
                productList.add(item)
            }
        }
    }


    eecommerce.putString("coupon_name", coupon)
    eecommerce.putString("store_type", storeType)
    eecommerce.putString("screen_name", screenName)
    eecommerce.putString("previous_screen_name", previousScreen)
    eecommerce.putParcelableArrayList("products", productList)
    // The post-increment gives this event the current counter value and moves the shared counter
    // on for the next event.
    eecommerce.putLong("hit_number", AJIOApplication.hitNumber++)
    eecommerce.putInt("bag_item_count", productList.size)
    eecommerce.putDouble("bag_total", bagTotal)
    SharedUtils.replaceKeyInParams(
        eecommerce,
        "rone_cm",
        "rone_balance"
    )


    if (eventName == "Bag Details Viewed") {
        eecommerce = SharedUtils.removeUnwantedEventsInSegment(
            eecommerce,
            AjEventNameConstant.bagDetailsViewed
        )
    }
    // Nothing is tracked when analytics is null.
    analytics?.track(
        name = eventName,
        properties = SharedUtils?.bundleToKotlinxJson(eecommerce)
    )
}
