package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.ProductS1S2Util
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber
import unnamed.UiHelpers

class NewEEcommerceEventsRevamp {

    private val appPreferences = AppPreferences(AJIOApplication.context)
    val analytics: FirebaseAnalytics = Firebase.analytics
    var currentScreen: String = "splash screen"
    var currentScreenType: String = "splash screen"
    /**
     * Lazy: built on first access and then kept for the lifetime of this instance, so later
     * changes to the user are not picked up here.
     */
    val userInformation by lazy { createUserInformation() }
    var prevScreen = ""
    var prevScreenType = ""

    private val EE_SELECT_ITEM = "select_item"
    private val EE_VIEW_ITEM = "view_item"
    private val EE_VIEW_ITEM_LIST = GAUtils.GAViewItemList
    private val EE_ADD_TO_WISHLIST = "add_to_wishlist"
    private val EE_ADD_TO_CART = "add_to_cart"
    private val EE_VIEW_CART = "view_cart"
    private val EE_REMOVE_FROM_CART = "remove_from_cart"
    private val EE_BEGIN_CHECKOUT = "begin_checkout"
    private val EE_ADD_SHIPPING_INFO = "add_shipping_info"
    private val EE_ADD_PAYMENT_INFO = "add_payment_info"
    private val EE_PURCHASE = "purchase"
    private val EE_REFUND = "refund"
    private val EE_VIEW_PROMOTION = "view_promotion"
    private val EE_SELECT_PROMOTION = "select_promotion"

    private val PRODUCT_BRAND = "item_brand"
    private val PRODUCT_NAME = "item_name"
    private val PRODUCT_ID = "item_id"
    private val PRODUCT_PRICE = "price"
    private val PRODUCT_COLOR = "item_variant"
    private val PRODUCT_FASHION_TYPE = "item_category5"
    private val PRODUCT_STYLE_TYPE = "item_category4"
    private val PRODUCT_BRICK_SUB_CATEGORY = "item_category2"
    private val PRODUCT_BRICK = "item_category3"
    private val PRODUCT_CATEGORY = "item_category"
    private val PRODUCT_TRADE_DISCOUNT = "discount"
    private val UA_PRODUCT_CATEGORY = "dimension65"
    private val UA_PRODUCT_FASHION_TYPE = "dimension69"
    private val UA_PRODUCT_STYLE_TYPE = "dimension68"
    private val UA_PRODUCT_BRICK_SUB_CATEGORY = "dimension66"
    private val UA_PRODUCT_BRICK = "dimension67"
    private val UA_PRODUCT_GROUP = "dimension70"
    private val UA_PRODUCT_PLANING_CATEGORY = "dimension71"

    private val CLIENT_ID = "client_id"
    private val HYBRIS_ID = "hybris_id"
    private val AF_ID = "af_id"
    private val Time_O_Day = "time_of_the_day"
    private val NETWORK_TYPE = "network_type"
    private val USER_STATUS = "user_status"
    private val LOGIN_STATUS = "login_type"
    private val COUPON_DISCOUNT = "coupon_discount"
    private val BAG_DISCOUNT = "bag_discount"
    private val SCREEN_TYPE = "screen_type"
    private val PREVIOUS_SCREEN = "previous_screen_name"
    private val PREVIOUS_SCREEN_TYPE = "previous_screen_type"
    private val IS_UA = "isUA"
    private val IS_ANALYTICS_REVAMP = "isAnalyticsRevamp"
    private val SCREEN_NAME = "screen_name"
    private val STORE_SOURCE_ID_NEW = "dimension80"
    private val CONTAINS_LUXE = "contains_luxe"
    private val DIMENSION11 = "dimension11"
    private val gaUtils = GAUtils()
    private val CONTAINS_STORE = "contains_store"
    private val DIMENSION148 = "dimension148"
    private val PRODUCT_GENDER = "product_gender"
    private val PRODUCT_VERTICAL = "product_vertical"
    private val IS_GA4 = "isGA4"
    private val PAGE_TYPE = "page_type"
    private val SCREENNAME = "screenname"
    private val SERVED_FROM_CMS = "served_from_cms"
    private val ITEMS = "items"

    private val segmentIds by lazy { createSegmentIds() }
    private val isUrgencyDriverEnabled by lazy { createIsUrgencyDriverEnabled() }


    /**
     * Returns the text after the last "/", so "img/a/b.jpg" gives "b.jpg". A URL without "/" or
     * ending in "/" gives "".
     */
    private fun extractFileNameFromUrl(url: String): String {
        if (url.isNotEmpty() && url.contains("/")) {
            return url.split("/").last()
        }
        return ""
    }

    /**
     * Yields "" instead of null so the value can go straight into a Bundle string.
     */
    private fun getClientId(): String {
        var userClientId = ""
        if (!TextUtils.isEmpty(userInformation.newClientId)) {
            userClientId = userInformation.newClientId!!
        }
        return userClientId
    }

    private fun getHybrisId(): String {
        var userHybrisId = ""
        if (!TextUtils.isEmpty(userInformation.encryptedId)) {
            userHybrisId = userInformation.encryptedId!!
        }
        return userHybrisId
    }

    /**
     * Precedence is street, then ajiogram, then luxe when enabled, and "ajio" otherwise.
     */
    private fun getStoreType(): String {

        return if (StoreUtils.getStoreType() == (StoreType.STORE_STREET.storeId)) StoreType.STORE_STREET.storeId else {
            if (StoreUtils.getStoreType() == (StoreType.STORE_AJIOGRAM.storeId)) {
                StoreType.STORE_AJIOGRAM.storeId
            } else if (LuxeUtil.isLuxeEnabled()) {
                "luxe"
            } else "ajio"
        }
    }



    private fun makeItemBundleGAV4(cartEntry: CartEntry?, isPLP: Boolean): Bundle {
        val product: Product? = cartEntry?.product
        // Every item bundle built here carries index 0.
        val bundle = UiHelpers.bundleWithInt("index", 0)
        bundle.putString(
            PRODUCT_NAME,
            if (TextUtils.isEmpty(product?.name)) "" else product?.name
        )

        // In the PLP branch the id comes from the color group, and item_id is written only when
        // its first part is empty.
        if (isPLP) {
            val colorGroup = product?.fnlColorVariantData?.colorGroup ?: ""
            val productId = trimProductId(colorGroup)
            // A later putString under the same key replaces this Long, because a Bundle holds one
            // value per key.
            if (TextUtils.isEmpty(productId[0])) {
                bundle.putLong(PRODUCT_ID, 0L)
            }
            if (productId.size > 1 && !TextUtils.isEmpty(productId[1])) {
                bundle.putString(PRODUCT_COLOR, productId[1])
            }
        } else if (!TextUtils.isEmpty(product?.baseProduct)) {
            val productId = trimProductId(product?.baseProduct)
            if (TextUtils.isEmpty(productId[0])) {
                bundle.putLong(PRODUCT_ID, 0L)
            }
            try {
                val itemId = productId[0]
                if (itemId != null) {
                    bundle.putString(PRODUCT_ID, itemId)
                }
            } catch (ignored: Exception) {
            }
            if (productId.size > 1 && !TextUtils.isEmpty(productId[1])) {
                bundle.putString(PRODUCT_COLOR, productId[1])
            }
        } else {
            val productId = trimProductId(product?.code)
            if (TextUtils.isEmpty(productId[0])) {
                bundle.putLong(PRODUCT_ID, 0L)
            }
            try {
                val itemId = productId[0]
                if (itemId != null) {
                    bundle.putString(PRODUCT_ID, itemId)
                }
            } catch (ignored: Exception) {
            }

            if (productId.size > 1 && !TextUtils.isEmpty(productId[1])) {
                bundle.putString(PRODUCT_COLOR, productId[1])
            }
        }
        CartUtils.addParamForGWPEvent(cartEntry, bundle)
        bundle.putString(
            PRODUCT_BRAND,
            if (TextUtils.isEmpty(product?.brandName)) "" else product?.brandName
        )

        var discount = 0.0
        var price = 0.0

        try {
            // A base price that fails to parse is logged and the price stays 0.0.
            price = cartEntry?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        // Discount is computed only for a nonzero price. With was-price 1999 and price 1499 it is
        // 500. A was-price below the price gives a negative discount.
        if (price != 0.0) {
            try {
                if (product?.wasPriceData?.value != null) {
                    val wasPrice = product?.wasPriceData?.value?.toDouble()
                    // The null check above means the parsed was-price is non-null here.
                    discount = wasPrice!! - price
                }
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
        }
        // The size variant lookups run for their side effects only; their results are not sent.
        if (UiUtils.isStandardSizeGuideEnabled()) {
            // This branch needs a non-null cartEntry: the !! throws otherwise, and it lets the
            // next line use cartEntry without a safe call.
            cartEntry!!
            cartEntry.product.selectedSizeVariant?.apply {
                SizeUtil.getFullUniversalDisplayValue(this)
            }
        } else {
            ProductS1S2Util.getProductS1S1Data(cartEntry).s2TitleText
        }
        bundle.putDouble(PRODUCT_PRICE, price)
        bundle.putDouble(PRODUCT_TRADE_DISCOUNT, discount)
        bundle.putString(
            PRODUCT_CATEGORY,
            if (!TextUtils.isEmpty(product?.brickCategory)) product?.brickCategory else ""
        )
        // The key comes from the dimension map, and the value is the store type derived from
        // catalogName, or from catalog when catalogName is null.
        bundle.putString(
            Ga4Events.gav4DimensionMap[DIMENSION148],
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        )
        return bundle
    }

    /**
     * Unlike the item bundle, this reads product.price rather than the cart entry's base price. A
     * null qtyDiff is sent as 0.
     */
    private fun pushAddToCartEventAppsFlyer(product: Product?, qtyDiff: Long?,storeId:String? = "") {

        var price: Double
        // A price that fails to parse is sent as 0.0 rather than aborting the event.
        try {
            price = product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
            price = 0.0
        }

        val brickCategory = if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory
        val colorCode = (product?.fnlColorVariantData?.colorGroup) ?: ""
        val productName = if (TextUtils.isEmpty(product?.name)) "" else product?.name
        // A non-empty storeId takes precedence over the store type derived from the catalog.
        val storeTypeFromCatalog = if (storeId.isNullOrEmpty()) GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog) else storeId
        // The comparison ignores case, so "LUXE" and "Luxe" both count as luxe.
        val contains_luxe =
            "luxe".equals(storeTypeFromCatalog, true)

        val appsflyerEventData =
            AppUtils.getInstance().getAppsflyerEventData(product, price.toString(), qtyDiff ?: 0L)

        // The luxe amount is the item price only for luxe items and 0.0 for all others.
        AppsFlyerEvents.pushAddToCartEvent(
            price,
            brickCategory ?: "",
            colorCode,
            productName ?: "",
            qtyDiff ?: 0L,
            contains_luxe,
            if (contains_luxe) price else 0.0,
            appsflyerEventData
        )
    }


}
