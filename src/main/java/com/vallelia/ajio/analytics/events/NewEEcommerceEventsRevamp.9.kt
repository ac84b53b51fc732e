package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber
import unnamed.NetworkBundleHelper
import unnamed.UiHelpers

class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics: FirebaseAnalytics = Firebase.analytics

    private val PRODUCT_ID: String
    private val PRODUCT_NAME: String
    private val PRODUCT_COLOR: String
    private val PRODUCT_BRAND: String
    private val PRODUCT_BRICK: String
    private val PRODUCT_BRICK_SUB_CATEGORY: String
    private val PRODUCT_CATEGORY: String
    private val PRODUCT_TRADE_DISCOUNT: String
    private val PRODUCT_FASHION_TYPE: String
    private val PRODUCT_STYLE_TYPE: String

    private val UA_PRODUCT_FASHION_TYPE: String
    private val UA_PRODUCT_BRICK: String
    private val UA_PRODUCT_BRICK_SUB_CATEGORY: String
    private val UA_PRODUCT_STYLE_TYPE: String
    private val UA_PRODUCT_GROUP: String
    private val UA_PRODUCT_PLANING_CATEGORY: String

    private val CLIENT_ID: String
    private val HYBRIS_ID: String

    private val Time_O_Day: String
    private val NETWORK_TYPE: String
    private val USER_STATUS: String
    private val LOGIN_STATUS: String
    private val SCREEN_TYPE: String
    private val PREVIOUS_SCREEN: String
    private val PREVIOUS_SCREEN_TYPE: String
    private val IS_UA: String
    private val IS_ANALYTICS_REVAMP: String

    private val SCREEN_NAME: String
    private val STORE_SOURCE_ID_NEW: String
    private val CONTAINS_LUXE: String
    private val gaUtils: GAUtils
    private val SCREENNAME: String
    private val CONTAINS_STORE: String
    private val DIMENSION148: String

    // Builds item and event bundles for a checkout step and logs the UA event.
    fun pushEECheckoutStep1(
        cartItems: ArrayList<CartEntry>?,
        eventName: String,
        amount: Double,
        coupon: String,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // Nothing is built or logged when the GA v4 flag is on or the revamp ecommerce flag is
        // off. Either condition alone ends the call.
        if (ConfigUtils.isGAV4AjioEnable()) return
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) return

        var items: Bundle
        val productItems = ArrayList<Bundle>()
        val productItemsUA = ArrayList<Bundle>()
        // With a null or empty cart, both item lists stay empty. The event is still logged with
        // empty ITEMS.
        if (!cartItems.isNullOrEmpty() && cartItems.isNotEmpty()) {
            var index = 0
            for (cartEntry in cartItems) {
                // Gift products never appear in the item lists.
                if (cartEntry.isGiftProduct) {
                    continue
                }
                val entry = cartEntry.product
                val productId = trimProductId(cartEntry.product!!.code)
                // Entries whose trimmed id has an empty first element are dropped entirely.
                if (TextUtils.isEmpty(productId[0])) {
                    continue
                }
                // Price stays 0.0 when the base price is missing or its conversion throws. The
                // exception is only logged.
                var price = 0.0
                try {
                    price = cartEntry.basePrice?.value?.toDouble() ?: 0.0
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                }

                // Discount is was-price minus base price, computed only when a was-price exists
                // and the price is nonzero. For example, was 1999.0 and price 1499.0 gives 500.0.
                // An unparsable was-price leaves it at 0.0.
                var discountPrice = 0.0
                try {
                    if (entry?.wasPriceData?.value != null && price != 0.0) {
                        val wasPrice: Double? = if (entry.wasPriceData != null && entry.wasPriceData.value != null) {
                            entry.wasPriceData.value.toDouble()
                        } else null
                        discountPrice = wasPrice!! - price
                    }
                } catch (nfe: NumberFormatException) {
                    Timber.e(nfe)
                }

                val color = UiUtils.getColorValue(entry)
                // The index is taken only for entries that get this far, so skipped gift and
                // id-less entries leave no gaps. Three cart rows with one gift produce indices 0
                // and 1.
                items = UiHelpers.bundleWithInt("index", index++)
                // Missing text fields are written as empty strings rather than null.
                items.putString(
                    PRODUCT_ID,
                    if (TextUtils.isEmpty(productId[0])) "" else productId[0]
                )
                items.putString(
                    PRODUCT_NAME,
                    if (TextUtils.isEmpty(entry!!.name)) "" else entry.name
                )
                items.putString(PRODUCT_COLOR, if (TextUtils.isEmpty(color)) "" else color)

                items.putString(
                    PRODUCT_BRAND,
                    if (TextUtils.isEmpty(entry.brandName)) "" else entry.brandName
                )
                items.putDouble("price", price)
                // The quantity key is left out when the entry has no quantity.
                if (cartEntry.quantity != null) {
                    items.putLong("quantity", (if (cartEntry.quantity == null) 1 else cartEntry.quantity).toLong())
                }
                items.putString(
                    "dimension23",
                    AppUtils.getInstance().getSelectedSize(entry.selectedSizeVariant)
                )
                items.putString(PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(entry.styleType)) "" else entry.styleType)
                items.putDouble(PRODUCT_TRADE_DISCOUNT, discountPrice)
                items.putString(
                    PRODUCT_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickCategory)) "" else entry.brickCategory
                )
                items.putString(
                    PRODUCT_BRICK,
                    if (TextUtils.isEmpty(entry.brickName)) "" else entry.brickName
                )
                items.putString(
                    PRODUCT_BRICK_SUB_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickSubCategory)) "" else entry.brickSubCategory
                )
                items.putString(
                    PRODUCT_FASHION_TYPE,
                    if (TextUtils.isEmpty(entry.variantType)) "" else entry.variantType
                )
                items.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog((cartEntry.product?.catalogName
                    ?: cartEntry.product?.catalog)))
                // dimension192 carries the product discount only when pricing segment ids are
                // present. The same condition adds pricing_cust_seg to the event bundle.
                if (!getSegmentIds().isNullOrEmpty()) {
                    items.putDouble(
                            "dimension192",
                        AppUtils.getInstance().getProductDiscount(cartEntry.product))
                }
                items.putDouble("dimension16", AppUtils.getInstance().getProductMRP(cartEntry.product))
                CartUtils.addParamForGWPEvent(cartEntry, items)

                // This UA item repeats the shared fields but uses the UA_ keys for style, brick,
                // sub-category and fashion type. It also adds planning category and product group,
                // which the item above lacks.
                val itemsUA = Bundle()
                itemsUA.putString(
                    PRODUCT_ID,
                    if (TextUtils.isEmpty(productId[0])) "" else productId[0]
                )
                itemsUA.putString(
                    PRODUCT_NAME,
                    if (TextUtils.isEmpty(entry.name)) "" else entry.name
                )
                itemsUA.putString(PRODUCT_COLOR, if (TextUtils.isEmpty(color)) "" else color)
                itemsUA.putString(
                    PRODUCT_BRAND,
                    if (TextUtils.isEmpty(entry.brandName)) "" else entry.brandName
                )
                itemsUA.putDouble("price", price)
                if (cartEntry.quantity != null) {
                    itemsUA.putLong("quantity", (if (cartEntry.quantity == null) 1 else cartEntry.quantity).toLong())
                }
                itemsUA.putString(UA_PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(entry.styleType)) "" else entry.styleType)
                itemsUA.putDouble(PRODUCT_TRADE_DISCOUNT, discountPrice)
                itemsUA.putString(
                    PRODUCT_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickCategory)) "" else entry.brickCategory
                )
                itemsUA.putString(
                    UA_PRODUCT_PLANING_CATEGORY,
                    if (TextUtils.isEmpty(entry.fnlProductData?.planningCategory)) "" else entry.fnlProductData?.planningCategory
                )
                itemsUA.putString(
                    UA_PRODUCT_BRICK,
                    if (TextUtils.isEmpty(entry.brickName)) "" else entry.brickName
                )
                itemsUA.putString(
                    UA_PRODUCT_BRICK_SUB_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickSubCategory)) "" else entry.brickSubCategory
                )
                itemsUA.putString(
                    UA_PRODUCT_FASHION_TYPE,
                    if (TextUtils.isEmpty(entry.variantType)) "" else entry.variantType
                )
                itemsUA.putString(
                    UA_PRODUCT_GROUP,
                    if (TextUtils.isEmpty(entry.fnlProductData?.productGroups)) "" else entry.fnlProductData?.productGroups
                )
                itemsUA.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog((cartEntry.product?.catalogName
                    ?: cartEntry.product?.catalog)))
                // Here dimension16 is the was-price as a rupee-formatted string. The item bundle
                // above stores dimension16 as a double from getProductMRP, so the two bundles hold
                // different types under the same key.
                itemsUA.putString(
                    "dimension16",
                    PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(
                            cartEntry.product?.wasPriceData?.value
                        )
                    )
                )
                CartUtils.addParamForGWPEvent(cartEntry, itemsUA)
                // dimension19 is pipe-separated. An out-of-stock entry gives "0 | non-deliverable
                // | <reason>". Otherwise it gives "<availableQuantity> | deliverable", with -1
                // when the quantity is null.
                if (AppUtils.getInstance().isProductOutOfStock(entry)) {
                    itemsUA.putString(
                        "dimension19",
                        "0 | non-deliverable | ${AppUtils.getInstance().getOutOfStockReason(cartEntry.product)}"
                    )
                } else {
                    itemsUA.putString("dimension19", "${cartEntry.product?.availableQuantity ?: -1} | deliverable")
                }

                productItems.add(items)
                productItemsUA.add(itemsUA)
            }
        }
        // This bundle is tagged with IS_UA "No". The UA bundle below is tagged "Yes", and both
        // carry IS_ANALYTICS_REVAMP "Yes".
        val params = Bundle()
        if (!getSegmentIds().isNullOrEmpty()) {
            params.putString("pricing_cust_seg", getSegmentIds())
        }
        // Currency is fixed to INR. The amount is passed through as given, with no rounding or
        // conversion.
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount)

        params.putString(FirebaseAnalytics.Param.COUPON, coupon)
        params.putString("store_type", getStoreType())
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        // Network info is written into the bundle under NETWORK_TYPE.
        NetworkBundleHelper.addNetworkInfo(AJIOApplication, NetworkUtil, params, NETWORK_TYPE)

        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(USER_STATUS, getUserStatus())
        params.putString(LOGIN_STATUS, getLoggedINStatus())
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        params.putString(IS_ANALYTICS_REVAMP, "Yes")
        params.putString(IS_UA, "No")
        params.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe1(cartItems).toString())

        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)

        val paramsUA = Bundle()
        paramsUA.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        paramsUA.putDouble(FirebaseAnalytics.Param.VALUE, amount)
        paramsUA.putString(FirebaseAnalytics.Param.COUPON, coupon)
        paramsUA.putString("store_type", getStoreType())
        paramsUA.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        paramsUA.putString(CLIENT_ID, getClientId())
        paramsUA.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.addNetworkInfo(AJIOApplication, NetworkUtil, paramsUA, NETWORK_TYPE)
        paramsUA.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        paramsUA.putString(USER_STATUS, getUserStatus())
        paramsUA.putString(LOGIN_STATUS, getLoggedINStatus())
        paramsUA.putString(SCREEN_TYPE, screenType)
        paramsUA.putString(PREVIOUS_SCREEN, previousScreen)
        paramsUA.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        paramsUA.putString(IS_ANALYTICS_REVAMP, "Yes")
        paramsUA.putString(IS_UA, "Yes")
        // The same contains-store value goes under two keys, CONTAINS_STORE and DIMENSION148.
        paramsUA.putString(CONTAINS_STORE, GAEcommerceEvents.getContainsStoreForCartEntry(cartItems))
        paramsUA.putString(DIMENSION148, GAEcommerceEvents.getContainsStoreForCartEntry(cartItems))
        params.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe1(cartItems).toString())

        paramsUA.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItemsUA)
        val customerType = appPreferences.getCustomerType()
        // user_type is added only when the stored customer type is non-blank after trimming.
        if (!customerType?.trim().isNullOrEmpty()){
            paramsUA.putString("user_type", customerType)
        }
        // The event is logged under the caller's eventName, so one method serves every checkout
        // step.
        analytics.logEvent(eventName, paramsUA)

    }

}
