package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils.isEmpty
import androidx.compose.runtime.internal.StabilityInferred
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber
import unnamed.NetworkBundleHelper

@Suppress("NAME_SHADOWING")
@StabilityInferred(parameters = 0)
class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics = Firebase.analytics

    /**
     * These event keys are lateinit and all must be set before any push method runs. Reading an
     * unset one throws, not returning an empty key.
     */
    private lateinit var PRODUCT_BRAND: String
    private lateinit var PRODUCT_NAME: String
    private lateinit var PRODUCT_ID: String
    private lateinit var PRODUCT_COLOR: String
    private lateinit var PRODUCT_FASHION_TYPE: String
    private lateinit var PRODUCT_STYLE_TYPE: String
    private lateinit var PRODUCT_BRICK_SUB_CATEGORY: String
    private lateinit var PRODUCT_BRICK: String
    private lateinit var PRODUCT_CATEGORY: String
    private lateinit var PRODUCT_TRADE_DISCOUNT: String
    private lateinit var UA_PRODUCT_FASHION_TYPE: String
    private lateinit var UA_PRODUCT_STYLE_TYPE: String
    private lateinit var UA_PRODUCT_BRICK_SUB_CATEGORY: String
    private lateinit var UA_PRODUCT_BRICK: String
    private lateinit var UA_PRODUCT_GROUP: String
    private lateinit var UA_PRODUCT_PLANING_CATEGORY: String
    private lateinit var CLIENT_ID: String
    private lateinit var HYBRIS_ID: String
    private lateinit var Time_O_Day: String
    private lateinit var NETWORK_TYPE: String
    private lateinit var USER_STATUS: String
    private lateinit var LOGIN_STATUS: String
    private lateinit var SCREEN_TYPE: String
    private lateinit var PREVIOUS_SCREEN: String
    private lateinit var IS_UA: String
    private lateinit var IS_ANALYTICS_REVAMP: String
    private lateinit var SCREEN_NAME: String
    private lateinit var gaUtils: GAUtils
    private lateinit var CONTAINS_STORE: String
    private lateinit var DIMENSION148: String
    private lateinit var SCREENNAME: String

    /**
     * Google Analytics event : checkout_progress for the non-gift entries of the cart order.
     * Only the UA bundle is logged.
     */
    fun pushEECheckoutStep2(
        cartOrder: CartOrder?,
        eventName: String,
        paymentMode: String?,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // This path runs only while the GA v4 flag is off. Once that flag is on, this method logs
        // nothing.
        if (ConfigUtils.isGAV4AjioEnable())
            return

        // gaUtils is lateinit, so it must be assigned before this call. Otherwise the read throws
        // UninitializedPropertyAccessException.
        if (!gaUtils.isGaRevampEcommerceEventsEnabled)
            return

        val bundle = Bundle()
        val bundleForUA = Bundle()
        val products: MutableList<Bundle> = ArrayList()
        val productsForUA: MutableList<Bundle> = ArrayList()

        // A null order or an order without a code logs nothing.
        if (cartOrder != null && cartOrder.code != null) {
            // Falls back to 0.0 when the total is missing or not numeric, so the event is still
            // sent with value 0.
            var cartTotal = 0.0
            try {
                val totalValue = cartOrder.totalPrice.value
                cartTotal =
                    if (totalValue != null) totalValue.toDouble() else 0.0
            } catch (ex: NumberFormatException) {
                Timber.e(ex)
            }
            // Only the first applied voucher is reported. With no vouchers the coupon is sent as
            // an empty string, not left out.
            if (cartOrder.appliedVouchers != null && cartOrder.appliedVouchers.size > 0) {
                val voucher = cartOrder.appliedVouchers[0]
                bundle.putString("coupon", voucher.voucherCode)
                bundleForUA.putString("coupon", voucher.voucherCode)
            } else {
                bundle.putString("coupon", "")
                bundleForUA.putString("coupon", "")
            }
            if (cartOrder.entries != null) {
                // Iterates over a copy, so changes to cartOrder.entries during the loop do not
                // affect this pass.
                val entries = ArrayList(cartOrder.entries)
                val cartProducts: MutableList<CartEntry> = ArrayList()
                val cartProductsForUA: MutableList<CartEntry> = ArrayList()
                // Counts only entries that get logged, so item indexes stay contiguous from 0 even
                // when gift entries sit between them.
                var index = 0

                for (cartEntry in entries) {
                    // A null entry gives null here, which is not false, so null entries are
                    // skipped along with gift products.
                    if (cartEntry?.isGiftProduct == false) {
                        val productBundle = Bundle()
                        val productBundleForAppsFlyer = Bundle()
                        val product = cartEntry.product
                        productBundle.putInt("index", index)
                        productBundleForAppsFlyer.putInt("index", index)
                        index++
                        if (!isEmpty(product?.baseProduct)) {
                            val variantCode = trimProductId(product?.baseProduct)
                            // This returns from the whole method, not just this entry. One product
                            // with an empty id means no event is logged for the order.
                            if (isEmpty(variantCode[0])) return
                            productBundle.putString(
                                PRODUCT_ID, if (isEmpty(
                                        variantCode[0]
                                    )
                                ) "" else variantCode[0]
                            )
                            productBundleForAppsFlyer.putString(
                                PRODUCT_ID, if (isEmpty(
                                        variantCode[0]
                                    )
                                ) "" else variantCode[0]
                            )
                            // The colour is sent only when the id splits into a second non-empty
                            // part. Otherwise the key is left out, not sent empty.
                            if (variantCode.size > 1 && !isEmpty(variantCode[1])) {
                                productBundle.putString(PRODUCT_COLOR, variantCode[1])
                                productBundleForAppsFlyer.putString(PRODUCT_COLOR, variantCode[1])
                            }
                        } else {
                            val productIds = trimProductId(product?.code)
                            if (isEmpty(productIds[0])) return
                            productBundle.putString(
                                PRODUCT_ID, if (isEmpty(
                                        productIds[0]
                                    )
                                ) "" else productIds[0]
                            )
                            productBundleForAppsFlyer.putString(
                                PRODUCT_ID, if (isEmpty(
                                        productIds[0]
                                    )
                                ) "" else productIds[0]
                            )
                            if (productIds.size > 1 && !isEmpty(productIds[1])) {
                                productBundle.putString(PRODUCT_COLOR, productIds[1])
                                productBundleForAppsFlyer.putString(PRODUCT_COLOR, productIds[1])
                            }
                        }
                        // Price stays 0.0 when the base price is missing or not numeric.
                        var price = 0.0
                        try {
                            price = if (cartEntry.basePrice != null) {
                                val baseValue = cartEntry.basePrice.value
                                if (baseValue != null) baseValue.toDouble() else 0.0
                            } else 0.0
                        } catch (ex: NumberFormatException) {
                            Timber.e(ex)
                        }

                        // With a price of 0.0 the discount stays 0.0 instead of reporting the full
                        // was-price as discount. Example: was-price 1999 and price 1499 give
                        // 500.0.
                        var tradeDiscount = 0.0
                        if (price != 0.0) {
                            try {
                                if (product?.wasPriceData?.value != null) tradeDiscount =
                                    product?.wasPriceData?.value?.toDouble()!! - price
                            } catch (ex: NumberFormatException) {
                                Timber.e(ex)
                            }
                        }
                        // In this bundle dimension16 is a formatted rupee string. The UA bundle
                        // stores the same key as a Double from getProductMRP, so readers must not
                        // assume one type.
                        productBundle.putString(
                            "dimension16",
                            PriceFormattingUtils.getRsFormattedString(
                                Utility.getCorrectedNumber(
                                    product?.wasPriceData?.value
                                )
                            )
                        )
                        productBundle.putString(
                            PRODUCT_CATEGORY,
                            if (isEmpty(product?.brickCategory)) "" else product?.brickCategory
                        )
                        productBundle.putString(
                            PRODUCT_NAME,
                            if (isEmpty(product?.name)) "" else product?.name
                        )
                        productBundle.putString(
                            PRODUCT_BRAND,
                            if (isEmpty(product?.brandName)) "" else product?.brandName
                        )
                        productBundle.putString(
                            PRODUCT_STYLE_TYPE,
                            if (isEmpty(product?.styleType)) "" else product?.styleType
                        )
                        productBundle.putString(
                            PRODUCT_BRICK,
                            if (isEmpty(product?.brickName)) "" else product?.brickName
                        )
                        productBundle.putString(
                            PRODUCT_BRICK_SUB_CATEGORY,
                            if (isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory
                        )
                        productBundle.putString(
                            PRODUCT_FASHION_TYPE,
                            if (isEmpty(product?.variantType)) "" else product?.variantType
                        )
                        productBundle.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
                        productBundle.putDouble("price", price)
                        // A null quantity is sent as 0.
                        productBundle.putLong("quantity", cartEntry.quantity?.toLong() ?: 0L)
                        productBundleForAppsFlyer.putString(
                            PRODUCT_BRAND,
                            if (isEmpty(product?.brandName)) "" else product?.brandName
                        )
                        productBundleForAppsFlyer.putString(
                            PRODUCT_CATEGORY,
                            if (isEmpty(product?.brickCategory)) "" else product?.brickCategory
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_PLANING_CATEGORY,
                            if (isEmpty(product?.fnlProductData?.planningCategory)) "" else product?.fnlProductData?.planningCategory
                        )
                        productBundleForAppsFlyer.putString(
                            PRODUCT_NAME,
                            if (isEmpty(product?.name)) "" else product?.name
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_STYLE_TYPE,
                            if (isEmpty(product?.styleType)) "" else product?.styleType
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_BRICK,
                            if (isEmpty(product?.brickName)) "" else product?.brickName
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_BRICK_SUB_CATEGORY,
                            if (isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_FASHION_TYPE,
                            if (isEmpty(product?.variantType)) "" else product?.variantType
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_GROUP,
                            if (isEmpty(product?.fnlProductData?.productGroups)) "" else product?.fnlProductData?.productGroups
                        )
                        productBundleForAppsFlyer.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
                        productBundleForAppsFlyer.putDouble("price", price)
                        productBundleForAppsFlyer.putLong(
                            "quantity",
                            cartEntry.quantity?.toLong() ?: 0L
                        )
                        // The discount dimension is added only when segmentIds holds a value.
                        if (!segmentIds.isNullOrEmpty()) {
                            productBundleForAppsFlyer.putDouble(
                                "dimension192",
                                AppUtils.getInstance().getProductDiscount(cartEntry.product)
                            )
                        }
                        productBundleForAppsFlyer.putDouble(
                            "dimension16",
                            AppUtils.getInstance().getProductMRP(cartEntry.product)
                        )
                        productBundleForAppsFlyer.putString(
                            "dimension23", cartEntry.product?.selectedSize
                        )
                        // dimension19 uses the form "stock | deliverability". Out-of-stock items
                        // always start with 0 and add the reason, for example "0 | non-deliverable
                        // | <reason>". In-stock items look like "5 | deliverable", or "-1 |
                        // deliverable" when the available quantity is null.
                        if (AppUtils.getInstance().isProductOutOfStock(cartEntry.product)) {
                            productBundleForAppsFlyer.putString(
                                "dimension19",
                                "0 | non-deliverable | " + AppUtils.getInstance()
                                    .getOutOfStockReason(cartEntry.product)
                            )
                        } else {
                            val stockLevel = cartEntry.product?.availableQuantity ?: -1
                            productBundleForAppsFlyer.putString(
                                "dimension19",
                                "$stockLevel | deliverable"
                            )
                        }
                        products.add(productBundle)
                        productsForUA.add(productBundleForAppsFlyer)
                    }
                }
                // The casts hold because both lists were created as ArrayList. Changing their
                // construction to another MutableList type would make the cast fail at runtime.
                bundle.putParcelableArrayList("items", products as ArrayList<Bundle?>)
                bundleForUA.putParcelableArrayList(
                    "items",
                    productsForUA as ArrayList<Bundle?>
                )
                if (!segmentIds.isNullOrEmpty()) bundle.putString(
                    "pricing_cust_seg",
                    segmentIds
                )
                try {
                    bundle.putDouble("value", cartTotal)
                    bundleForUA.putDouble("value", cartTotal)
                } catch (ex: NumberFormatException) {
                    Timber.e(ex)
                }
                bundle.putString("currency", "INR")
                bundle.putString("payment_type", paymentMode)
                bundle.putString("store_type", storeType)
                // Time of day is read separately for each bundle, so the two values can differ if
                // the call falls on a boundary.
                bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                bundle.putString(CLIENT_ID, clientId)
                bundle.putString(HYBRIS_ID, hybrisId)
                NetworkBundleHelper.putNetworkType(
                    AJIOApplication.Companion,
                    NetworkUtil,
                    bundle,
                    NETWORK_TYPE
                )
                // The same screen name goes under both SCREEN_NAME and SCREENNAME, so either key
                // can be read.
                bundle.putString(SCREEN_NAME, screenName)
                bundle.putString(SCREENNAME, screenName)
                bundle.putString(USER_STATUS, userStatus)
                bundle.putString(LOGIN_STATUS, loggedINStatus)
                bundle.putString(SCREEN_TYPE, screenType)
                bundle.putString(PREVIOUS_SCREEN, previousScreen)
                bundle.putString(IS_ANALYTICS_REVAMP, "Yes")
                bundle.putString(IS_UA, "No")
                bundleForUA.putString("currency", "INR")
                bundleForUA.putString("payment_type", paymentMode)
                bundleForUA.putString("store_type", storeType)
                bundleForUA.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                bundleForUA.putString(CLIENT_ID, clientId)
                bundleForUA.putString(HYBRIS_ID, hybrisId)
                NetworkBundleHelper.putNetworkType(
                    AJIOApplication.Companion,
                    NetworkUtil,
                    bundleForUA,
                    NETWORK_TYPE
                )
                bundleForUA.putString(SCREEN_NAME, screenName)
                bundleForUA.putString(SCREENNAME, screenName)
                bundleForUA.putString(USER_STATUS, userStatus)
                bundleForUA.putString(LOGIN_STATUS, loggedINStatus)
                bundleForUA.putString(SCREEN_TYPE, screenType)
                bundleForUA.putString(PREVIOUS_SCREEN, previousScreen)
                // Computed from the full entry copy, gifts and null entries included. This differs
                // from the items list, which excludes them. The same value goes under
                // CONTAINS_STORE and DIMENSION148.
                bundleForUA.putString(
                    CONTAINS_STORE,
                    GAEcommerceEvents.getContainsStoreForCartEntries(entries)
                )
                bundleForUA.putString(
                    DIMENSION148,
                    GAEcommerceEvents.getContainsStoreForCartEntries(entries)
                )
                // IS_UA is "Yes" here and "No" in the other bundle. This is how the two payloads
                // are told apart.
                bundleForUA.putString(IS_ANALYTICS_REVAMP, "Yes")
                bundleForUA.putString(IS_UA, "Yes")
                val customerType = appPreferences.customerType
                // user_type is added only when the stored customer type is not blank. The value is
                // stored untrimmed; trimming is used only for the check.
                if (!customerType?.trim()
                        .isNullOrEmpty())
                    bundleForUA.putString("user_type", customerType as String?)
                // The event name is always "checkout_progress", whatever eventName is passed.
                analytics.logEvent("checkout_progress", bundleForUA)
            }
        }
    }
}
