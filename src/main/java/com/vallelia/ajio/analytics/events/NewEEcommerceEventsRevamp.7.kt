package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils

import com.drarorel.ril.core.utils.NetworkUtil
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.ProductS1S2Util
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

import timber.log.Timber

/**
 * E-commerce analytics events.
 */
class NewEEcommerceEventsRevamp {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    val EE_ADD_TO_CART: String = GAKeysRevamp.EE_ADD_TO_CART.value

    val PRODUCT_ID: String = GAKeysRevamp.PRODUCT_ID.value

    val PRODUCT_NAME: String = GAKeysRevamp.PRODUCT_NAME.value

    val PRODUCT_BRAND: String = GAKeysRevamp.PRODUCT_BRAND.value

    val PRODUCT_CATEGORY: String = GAKeysRevamp.PRODUCT_CATEGORY.value

    val PRODUCT_STYLE_TYPE: String = GAKeysRevamp.PRODUCT_STYLE_TYPE.value

    val PRODUCT_BRICK: String = GAKeysRevamp.PRODUCT_BRICK.value

    val PRODUCT_BRICK_SUB_CATEGORY: String = GAKeysRevamp.PRODUCT_BRICK_SUB_CATEGORY.value

    val PRODUCT_FASHION_TYPE: String = GAKeysRevamp.PRODUCT_FASHION_TYPE.value

    val PRODUCT_PRICE: String = GAKeysRevamp.PRODUCT_PRICE.value

    private val PRODUCT_COLOR: String = GAKeysRevamp.PRODUCT_COLOR.value

    val PRODUCT_TRADE_DISCOUNT: String = GAKeysRevamp.PRODUCT_TRADE_DISCOUNT.value

    val STORE_SOURCE_ID_NEW: String = GAKeysRevamp.STORE_SOURCE_ID_NEW.value

    // UA keys
    private val UA_PRODUCT_CATEGORY: String = GAKeysRevamp.UA_PRODUCT_CATEGORY.value

    private val UA_PRODUCT_PLANING_CATEGORY: String = GAKeysRevamp.UA_PRODUCT_PLANING_CATEGORY.value

    private val UA_PRODUCT_STYLE_TYPE: String = GAKeysRevamp.UA_PRODUCT_STYLE_TYPE.value

    private val UA_PRODUCT_BRICK: String = GAKeysRevamp.UA_PRODUCT_BRICK.value

    private val UA_PRODUCT_BRICK_SUB_CATEGORY: String = GAKeysRevamp.UA_PRODUCT_BRICK_SUB_CATEGORY.value

    private val UA_PRODUCT_FASHION_TYPE: String = GAKeysRevamp.UA_PRODUCT_FASHION_TYPE.value

    private val UA_PRODUCT_GROUP: String = GAKeysRevamp.UA_PRODUCT_GROUP.value
    // end of UA keys

    private val CONTAINS_LUXE: String = GAKeysRevamp.CONTAINS_LUXE.value

    private val gaUtils: GAUtils = GAUtils()

    /*
     * calculate the promotion name from position
     * position format is like Home/CollectionTypeFirst/Women-cat1
     * we use the first value as the promotion name, e.g. Home.
     */
    fun getPromotionName(positionInfo: String): String {
        // The second element is never read. Every path without a "/" returns "", even for a
        // non-empty input such as "Home".
        val spilt = arrayOf("", "")
        if (TextUtils.isEmpty(positionInfo)) {
            return spilt[0]
        }
        if (positionInfo.contains("/")) {
            // Only the text before the first "/" is kept. For example,
            // "Home/CollectionTypeFirst/Women-cat1" gives "Home".
            val split = positionInfo.split("/").toTypedArray()
            return split[0]
        }
        return spilt[0]
    }

    fun makeItemBundle(cartEntry: CartEntry?, isPLP: Boolean, isUA: Boolean): Bundle {
        // When the GA4 flag is on, the GA4 bundle is returned, and isUA has no effect.
        if (ConfigUtils.isGAV4AjioEnable()) {
            return makeItemBundleGAV4(cartEntry, isPLP)
        }
        val product = cartEntry?.product
        val bundle = Bundle()
        // The index is always 0, because each bundle describes a single cart entry.
        bundle.putInt(Param.INDEX, 0)
        bundle.putString(PRODUCT_NAME, if (TextUtils.isEmpty(product?.name)) "" else product?.name)

        if (isPLP) {
            val split =
                trimProductId(
                    product?.fnlColorVariantData?.colorGroup.orEmpty()
                )
            if (TextUtils.isEmpty(split[0])) {
                bundle.putLong(PRODUCT_ID, 0)
            }
            if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                bundle.putString(PRODUCT_COLOR, split[1])
            }
        } else {
            if (!TextUtils.isEmpty(product?.baseProduct)) {
                val split = trimProductId(product?.baseProduct)
                // putString below writes to the same Bundle key and replaces this long. The 0
                // remains only when split[0] is null.
                if (TextUtils.isEmpty(split[0])) {
                    bundle.putLong(PRODUCT_ID, 0)
                }
                try {
                    split[0]?.let {
                        bundle.putString(
                            PRODUCT_ID,
                            it
                        )
                    }
                } catch (e: Exception) {
                }

                if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                    // The colour is written only when the trimmed id has a non-empty second
                    // segment.
                    bundle.putString(PRODUCT_COLOR, split[1])
                }
            } else {
                val split = trimProductId(product?.code)
                if (TextUtils.isEmpty(split[0])) {
                    bundle.putLong(PRODUCT_ID, 0)
                }
                try {
                    split[0]?.let {
                        bundle.putString(
                            PRODUCT_ID,
                            it
                        )
                    }
                } catch (e: Exception) {
                }

                if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                    bundle.putString(PRODUCT_COLOR, split[1])
                }
            }
        }
        // This runs for every path, including the PLP one, before brand and price are added.
        CartUtils.addParamForGWPEvent(cartEntry, bundle)
        bundle.putString(PRODUCT_BRAND, if (TextUtils.isEmpty(product?.getBrandName())) "" else product?.getBrandName())
        var price = 0.0
        try {
            // A value that cannot be parsed is logged and leaves the price at 0.0.
            price = cartEntry?.getBasePrice()?.getValue()?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // This is the was-price minus the base price. For example, 1999 minus 1499 gives 500.0. It
        // is 0.0 when the base price is 0.0 or the was-price is missing or cannot be parsed.
        val tradeDiscount: Double =
            if (price == 0.0) {
                0.0
            } else {
                try {
                    product?.wasPriceData?.value?.let { it.toDouble() - price } ?: 0.0
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                    0.0
                }
            }

        // When the standard size guide is enabled, cartEntry must not be null. Otherwise this
        // throws.
        val styleType: String? = if(UiUtils.isStandardSizeGuideEnabled()) cartEntry!!.product.selectedSizeVariant?.let { SizeUtil.getFullUniversalDisplayValue(it) } else ProductS1S2Util.getProductS1S1Data(cartEntry).getS2TitleText()




        bundle.putDouble(PRODUCT_PRICE, price)
        bundle.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
        // The category is always written under the plain key. With isUA it is also copied to the
        // UA key.
        bundle.putString(PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.getBrickCategory())) "" else product?.getBrickCategory())
        // isUA picks which key family carries the style, brick, sub-category and fashion type.
        // Only the UA family also gets planning category and product group.
        if (isUA) {
            bundle.putString(UA_PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.getBrickCategory())) "" else product?.getBrickCategory())
            bundle.putString(UA_PRODUCT_PLANING_CATEGORY, if (TextUtils.isEmpty(product?.fnlProductData?.planningCategory)) "" else product?.fnlProductData?.planningCategory)
            bundle.putString(UA_PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            bundle.putString(UA_PRODUCT_BRICK, if (TextUtils.isEmpty(product?.getBrickName())) "" else product?.getBrickName())
            bundle.putString(UA_PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.getBrickSubCategory())) "" else product?.getBrickSubCategory())
            bundle.putString(UA_PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
            bundle.putString(UA_PRODUCT_GROUP, if (TextUtils.isEmpty(product?.fnlProductData?.productGroups)) "" else product?.fnlProductData?.productGroups)
        }else{
            bundle.putString(PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            bundle.putString(PRODUCT_BRICK, if (TextUtils.isEmpty(product?.getBrickName())) "" else product?.getBrickName())
            bundle.putString(PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.getBrickSubCategory())) "" else product?.getBrickSubCategory())
            bundle.putString(PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
        }
        bundle.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
        return bundle
    }

    fun pushEEAddRemoveCart(
        product: CartEntry?,
        eventName: String,
        qtyDiff: Long?,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // GA4 takes over completely. The revamp flag below is checked only when GA4 is off.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEAddRemoveCartGAV4(product, eventName, qtyDiff, screenName, previousScreen, screenType, previousScreenType)
            return
        }
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) return
        val makeItemBundle = Bundle(makeItemBundle(product, isPLP = false, isUA = false))
        // A null qtyDiff is sent as quantity 0.
        if (null != qtyDiff) {
            makeItemBundle.putLong(Param.QUANTITY, qtyDiff)
        } else {
            makeItemBundle.putLong(Param.QUANTITY, 0)
        }
        // This is the item bundle attached to the event. The dimension19 values are written into
        // it further down.
        val makeItemBundleUA = Bundle(makeItemBundle(product, isPLP = false, isUA = true))
        if (null != qtyDiff) {
            makeItemBundleUA.putLong(Param.QUANTITY, qtyDiff)
        } else {
            makeItemBundleUA.putLong(Param.QUANTITY, 0)
        }

        var basePrice = 0.0
        try {
            basePrice = product?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        val builder = ParametersBuilder()
        builder.param(Param.CURRENCY, "INR")
        if (null != qtyDiff) {
            // This is the line total, not the unit price. For example, 2 × 799.0 gives 1598.0. A
            // null qtyDiff gives 0.
            builder.param(Param.PRICE, qtyDiff * basePrice)
        } else {
            builder.param(Param.PRICE, 0L)
        }
        builder.param("store_type", storeType)
        builder.param(Time_O_Day, TimeUtil.getTimeOfTheDay())
        builder.param(CLIENT_ID, getClientId())
        builder.param(HYBRIS_ID, getHybrisId())
        builder.param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
        builder.param(SCREEN_NAME, screenName)
        builder.param(SCREENNAME, screenName)
        // For add and remove events this MRP value is replaced further down. Those events send the
        // rupee-formatted was-price under the same key.
        builder.param(
            "dimension16",
           AppUtils.getInstance().getProductMRP(product?.product)
        )
        // The segment and its discount are sent only when segment ids are present.
        if (!segmentIds.isNullOrEmpty()) {
            builder.param("pricing_cust_seg", segmentIds)
            builder.param(
                "dimension192",
                AppUtils.getInstance().getProductDiscount(product?.product)
            )
        }
        builder.param(USER_STATUS, userStatus)
        builder.param(LOGIN_STATUS, loggedINStatus)

        builder.param(SCREEN_TYPE, screenType)
        builder.param(PREVIOUS_SCREEN, previousScreen)
        builder.param(PREVIOUS_SCREEN_TYPE, previousScreenType)
        builder.param(IS_UA, "Yes")
        builder.param(IS_ANALYTICS_REVAMP, "Yes")
        builder.param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product?.getProduct()).toString())

        if (eventName == EE_ADD_TO_CART) {
            builder.param(AF_ID, AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.context) ?: "")
            builder.param("dimension16", PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.product?.wasPriceData?.value)))
        }

        if (eventName == EE_REMOVE_FROM_CART) {
            builder.param(
                "dimension16",
                PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.product?.wasPriceData?.value))
            )
            // The format is "available qty | deliverability[ | reason]". Non-serviceable entries,
            // or entries needing an inventory update, always report "0".
            if (product != null && (product.isProductNS() || product.inventoryQtyUpdateNeeded())) {
                makeItemBundleUA.putString(
                    "dimension19",
                    "0 | non-deliverable | " + AppUtils.getInstance()
                        .getOutOfStockReasonInCart(product.product)
                )
            } else {
                makeItemBundleUA.putString(
                    "dimension19",
                    "${product?.product?.availableQuantity ?: -1} | deliverable"
                )
            }
        }
        // This must come after the dimension19 put above, so the removal detail is included in the
        // event.
        builder.param(Param.ITEMS, makeItemBundleUA)
        analytics.logEvent(eventName, builder.bundle)

        // AppsFlyer receives only add events, and only after Firebase has logged them.
        if (eventName == EE_ADD_TO_CART) {
            AppsFlyerEvents.wrapper {
                pushAddToCartEventAppsFlyer(
                    product,
                    qtyDiff,
                    product?.sourceStoreId
                )
            }
        }
    }
}
