package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.segment.analytics.kotlin.core.Analytics
import unnamed.AppsFlyerItemFactory
import unnamed.ErrorLogger
import unnamed.ItemBundleHelper
import unnamed.LuxeStoreChecker
import unnamed.RemoteConfigLocator
import unnamed.RemoteConfigProvider
import unnamed.SegmentIdsInitializer
import unnamed.StoreIdProvider
import unnamed.StoreType
import unnamed.UserInformationInitializer

/**
 * Builds analytics payloads for ecommerce events and tracks the current and previous screen
 * between calls.
 */
class AjEcommerceCommonEvents {
    private val appPreferences = AppPreferences(AJIOApplication.instance)
    internal val analytics: Analytics = AJIOApplication.analytics
    /**
     * Until a screen is recorded, events report the splash screen as both name and type.
     */
    private var currentScreen: String = "splash screen"
    private var currentScreenType: String = "splash screen"
    val userInformation: UserInformation by lazy(UserInformationInitializer())
    private var prevScreen: String = ""
    private var prevScreenType: String = ""
    /**
     * These strings are the event names sent downstream; changing one renames the event in
     * reports.
     */
    private val EE_SELECT_ITEM = "Product Clicked"
    private val EE_VIEW_ITEM = "view_item"
    private val EE_VIEW_ITEM_LIST = "Product Viewed"
    private val EE_ADD_TO_WISHLIST = "add_to_wishlist"
    private val EE_ADD_TO_CART = "add_to_cart"
    private val EE_VIEW_CART = "view_cart"
    private val EE_REMOVE_FROM_CART = "remove_from_cart"
    private val EE_BEGIN_CHECKOUT = "Bag Details Viewed"
    private val EE_ADD_SHIPPING_INFO = "add_shipping_info"
    private val EE_ADD_PAYMENT_INFO = "Pay Now Clicked"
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

    /**
     * Custom dimension keys used for Universal Analytics payloads, kept apart from the item_* keys
     * above.
     */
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
    internal val CONTAINS_LUXE = "contains_luxe"
    private val DIMENSION11 = "dimension11"
    private val gaUtils = GAUtils()
    internal val CONTAINS_STORE = "contains_store"
    private val DIMENSION148 = "dimension148"
    private val PRODUCT_GENDER = "product_gender"
    private val PRODUCT_VERTICAL = "product_vertical"
    private val IS_GA4 = "isGA4"

    private val PAGE_TYPE = "page_type"
    private val SCREENNAME = "screenname"
    private val SERVED_FROM_CMS = "served_from_cms"
    private val ITEMS = "items"
    private val PDP_RECENTLY_VIEWED = "PDP - Recently Viewed"
    private val PDP_SCREEN_SIMILAR_PRODUCT_WIDGET = "pdp screen- similar product widget"

    internal val segmentIds: String by lazy(SegmentIdsInitializer())

    /**
     * Read once per instance on first use, so later remote config updates are not seen by this
     * object.
     */
    private val isUrgencyDriverEnabled: Boolean by lazy {
        RemoteConfigLocator.getProvider(AJIOApplication.Companion, RemoteConfigProvider.Companion)
            .config.getBoolean("enable_urgency_driver_pdp")
    }

    /**
     * Returns the last path segment, so "a/b/c.png" gives "c.png"; a trailing slash gives "" and a
     * string without any slash also gives "".
     */
    private fun extractFileNameFromUrl(url: String): String {
        if (url.isNotEmpty() && url.contains("/")) {
            return url.split("/").last()
        }
        return ""
    }

    /**
     * Sends "" when the id is null or empty, never null; TextUtils.isEmpty treats null as empty.
     */
    internal val clientId: String get() = if (!TextUtils.isEmpty(userInformation.newClientId)) userInformation.newClientId!! else ""
    internal val hybrisId: String get() = if (!TextUtils.isEmpty(userInformation.encryptedId)) userInformation.encryptedId!! else ""

    internal val loggedINStatus: String get() = userInformation.userStatusMessage

    /**
     * The Ajiogram store id is checked before the luxe flag, so it takes precedence; any other
     * store reports "ajio".
     */
    internal val storeType: String
        get() = if (StoreIdProvider.currentStoreId() == StoreType.STORE_AJIOGRAM.storeId) StoreType.STORE_AJIOGRAM.storeId
        else if (LuxeStoreChecker.isLuxe()) "luxe" else "ajio"

    private val userId: String get() = userInformation.customerUUID

    internal val userStatus: String get() = userInformation.userStatus

    /**
     * Builds one Segment item bundle. Missing text fields are sent as "", while cart-only fields
     * are left out entirely when cartEntry is null.
     */
    private fun makeItemBundleSegment(cartEntry: CartEntry?, isPLP: Boolean): Bundle {
        val product = cartEntry?.product
        return Bundle().apply {
            cartEntry?.let { putLong("cart_id", it.cartId) }
            putString("product_name", if (TextUtils.isEmpty(product?.name)) "" else product?.name)
            if (isPLP) {
                val colorGroup = if (product?.fnlColorVariantData != null && !TextUtils.isEmpty(product.fnlColorVariantData?.colorGroup)) {
                    product.fnlColorVariantData!!.colorGroup!!
                } else {
                    ""
                }

                if (TextUtils.isEmpty(trimProductId(colorGroup)[0])) {
                    putLong("product_id", 0L)
                }
            } else if (!TextUtils.isEmpty(product?.baseProduct)) {
                val productIds = trimProductId(product?.baseProduct)
                // Bundle keeps one value per key, so a non-null id from the put below replaces
                // this 0 Long, and product_id may end up either a Long or a String.
                if (TextUtils.isEmpty(productIds[0])) {
                    putLong("product_id", 0L)
                }
                try {
                    productIds[0]?.let { putString("product_id", it) }
                } catch (ignored: Exception) {
                }
            } else {
                val productIds = trimProductId(product?.code)
                if (TextUtils.isEmpty(productIds[0])) {
                    putLong("product_id", 0L)
                }
                try {
                    productIds[0]?.let { putString("product_id", it) }
                } catch (ignored: Exception) {
                }
            }
            ItemBundleHelper.addCartDetails(this, cartEntry)
            putString(
                "product_brick",
                if (TextUtils.isEmpty(product?.brickName)) "" else product?.brickName
            )
            putString(
                "product_brand",
                if (TextUtils.isEmpty(product?.brandName)) "" else product?.brandName
            )
            putString(
                "product_vertical",
                if (TextUtils.isEmpty(product?.verticalName)) "" else product?.verticalName
            )
            putString(
                "product_segment",
                if (TextUtils.isEmpty(product?.segmentNameText)) "" else product?.segmentNameText
            )

            putDouble("product_mrp", AppsFlyerItemFactory.instance.mrp(product))
            putDouble(
                "product_list_price",
                try {cartEntry?.basePrice?.value?.toDouble() ?: 0.0} catch (e: NumberFormatException) {
                    0.0.apply {
                        ErrorLogger.logError(e)
                    }
                }
            )
            // product_quantity is present only when the entry has a quantity.
            if (cartEntry?.quantity != null) {
                putLong("product_quantity", cartEntry.quantity?.toLong() ?: 1)
            }
            putString("product_size",
                AppsFlyerItemFactory.instance.sizeName(
                    cartEntry?.product?.selectedSizeVariant
                )
            )
            // An empty rating string is left out rather than sent as "".
            cartEntry?.aggregateRating?.let {
                if (it.isNotEmpty()) {
                    putString("product_rating", cartEntry.aggregateRating)
                }
            }

            putString("catalog_id", cartEntry?.product?.catalog)
            putString("delivery_type", cartEntry?.dealType)
            cartEntry?.let { putBoolean("delivery_type_selected", it.isDealEnabled) }
            cartEntry?.let { putBoolean("product_servicability", it.isServicability) }
            // catalogName is preferred, and catalog is used only when catalogName is null.
            putString(
                "product_source_store",
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    cartEntry?.product?.catalogName ?: cartEntry?.product?.catalog
                )
            )
            if (cartEntry?.product?.isReturnable != null) {
                putBoolean("product_oos_flag", cartEntry.product?.isReturnable!!)
            }
        }
    }

    private fun pushAddToCartEventAppsFlyer(
        product: Product?,
        qtyDiff: Long?,
        storeId: String? = ""
    ) {
        // Same fallback as the list price: a null price gives 0.0, and an unparseable one gives
        // 0.0 after logging.
        val productPrice = try {
            product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            0.0.apply {
                ErrorLogger.logError(e)
            }
        }
        val category = if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory
        var color = ""
        if (product?.fnlColorVariantData != null && !TextUtils.isEmpty(product.fnlColorVariantData?.colorGroup))
            color = product.fnlColorVariantData!!.colorGroup!!
        val name = if (TextUtils.isEmpty(product?.name)) "" else product?.name
        // An explicit storeId wins; both the default "" and null fall back to deriving the store
        // from the catalog name, or from the catalog when that name is null.
        val catalogName = if (storeId.isNullOrEmpty()) {
            GAEcommerceEvents.getStoreTypeFromCatalog(
                product?.catalogName ?: product?.catalog
            )
        } else storeId
        // Matching ignores case, so "LUXE" and "Luxe" also count as luxe.
        val containsLuxe = "luxe".equals(catalogName, ignoreCase = true)
        // A null quantity change is sent as 0 here and in the event below.
        val appsFlyerItem = AppsFlyerItemFactory.instance.createItem(product, productPrice.toString(), qtyDiff?.toLong() ?: 0)
        AppsFlyerEvents.pushAddToCartEvent(
            productPrice,
            category ?: "",
            color,
            name ?: "",
            qtyDiff?.toLong() ?: 0,
            containsLuxe,
            if (containsLuxe) productPrice else 0.0,
            appsFlyerItem
        )
    }
}
