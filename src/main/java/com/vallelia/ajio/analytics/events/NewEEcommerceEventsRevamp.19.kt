package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import timber.log.Timber

// This file shows part of the class NewEEcommerceEventsRevamp. This part builds the item bundles
// sent with e-commerce events, reads the user's details and exposes the class's fields.
// Members used here that are declared in other parts:
// private fun makeItemBundleGAV4(product: Product?, isPLP: Boolean, isSalePriceAvailable: Boolean?, listName: String?): Bundle
// private fun trimProductId(productId: String?): Array<String?>
// val userInformation: UserInformation
class NewEEcommerceEventsRevamp private constructor() {
    /**
     * Computed once, on first read of segmentIds, and reused for the life of this instance. When
     * userInformation has no segment ids, the value stored in the auth preferences is used. Later
     * changes to either source are not seen.
     */
    private val segmentIdsDelegate = lazy {
        userInformation.segmentIds ?: Utility.getBluShiftSegmentIdsFromAuthPref()
    }
    /**
     * Read once, on first access, and cached like the segment ids.
     */
    private val isUrgencyDriverEnabledDelegate = lazy {
        Utility.isCouponWhyDriverAppEnabled()
    }

    val gaUtils: GAUtils = GAUtils.getInstance()

    /**
     * Stays "splash screen" until a screen updates it.
     */
    var currentScreen: String = "splash screen"
    var currentScreenType: String = "splash screen"
    /**
     * All keys are read from string resources when the instance is constructed, so the application
     * context must already be available.
     */
    val EE_SELECT_ITEM: String = AJIOApplication.getAppContext().getString(R.string.ee_key_selectItem)
    val EE_VIEW_ITEM: String = AJIOApplication.getAppContext().getString(R.string.ee_key_viewItem)
    val EE_VIEW_ITEM_LIST: String = AJIOApplication.getAppContext().getString(R.string.ee_key_viewItemList)
    val EE_ADD_TO_WISHLIST: String = AJIOApplication.getAppContext().getString(R.string.ee_key_addToWishlist)
    val EE_ADD_TO_CART: String = AJIOApplication.getAppContext().getString(R.string.ee_key_addToCart)
    val EE_VIEW_CART: String = AJIOApplication.getAppContext().getString(R.string.ee_key_viewCart)
    val EE_REMOVE_FROM_CART: String = AJIOApplication.getAppContext().getString(R.string.ee_key_removeFromCart)
    val EE_BEGIN_CHECKOUT: String = AJIOApplication.getAppContext().getString(R.string.ee_key_beginCheckout)
    val EE_ADD_SHIPPING_INFO: String = AJIOApplication.getAppContext().getString(R.string.ee_key_addShippingInfo)
    val EE_ADD_PAYMENT_INFO: String = AJIOApplication.getAppContext().getString(R.string.ee_key_addPaymentInfo)
    val EE_PURCHASE: String = AJIOApplication.getAppContext().getString(R.string.ee_key_purchase)
    val EE_REFUND: String = AJIOApplication.getAppContext().getString(R.string.ee_key_refund)
    val EE_VIEW_PROMOTION: String = AJIOApplication.getAppContext().getString(R.string.ee_key_viewPromotion)
    val EE_SELECT_PROMOTION: String = AJIOApplication.getAppContext().getString(R.string.ee_key_selectPromotion)

    private val PRODUCT_BRAND: String = AJIOApplication.getAppContext().getString(R.string.product_brand)
    private val PRODUCT_NAME: String = AJIOApplication.getAppContext().getString(R.string.product_name)
    private val PRODUCT_ID: String = AJIOApplication.getAppContext().getString(R.string.product_id)
    private val PRODUCT_PRICE: String = AJIOApplication.getAppContext().getString(R.string.product_price)
    private val PRODUCT_COLOR: String = AJIOApplication.getAppContext().getString(R.string.product_color)
    private val PRODUCT_FASHION_TYPE: String = AJIOApplication.getAppContext().getString(R.string.product_fashion_type)
    private val PRODUCT_STYLE_TYPE: String = AJIOApplication.getAppContext().getString(R.string.product_style_type)
    private val PRODUCT_BRICK_SUB_CATEGORY: String = AJIOApplication.getAppContext().getString(R.string.product_brick_sub_category)
    private val PRODUCT_BRICK: String = AJIOApplication.getAppContext().getString(R.string.product_brick)
    private val PRODUCT_CATEGORY: String = AJIOApplication.getAppContext().getString(R.string.product_category)
    private val PRODUCT_TRADE_DISCOUNT: String = AJIOApplication.getAppContext().getString(R.string.product_trade_discount)
    private val UA_PRODUCT_CATEGORY: String = AJIOApplication.getAppContext().getString(R.string.ua_product_category)
    private val UA_PRODUCT_FASHION_TYPE: String = AJIOApplication.getAppContext().getString(R.string.ua_product_fashion_type)
    private val UA_PRODUCT_STYLE_TYPE: String = AJIOApplication.getAppContext().getString(R.string.ua_product_style_type)
    private val UA_PRODUCT_BRICK_SUB_CATEGORY: String = AJIOApplication.getAppContext().getString(R.string.ua_product_brick_sub_category)
    private val UA_PRODUCT_BRICK: String = AJIOApplication.getAppContext().getString(R.string.ua_product_brick)
    private val UA_PRODUCT_GROUP: String = AJIOApplication.getAppContext().getString(R.string.ua_product_group)
    private val UA_PRODUCT_PLANING_CATEGORY: String = AJIOApplication.getAppContext().getString(R.string.ua_product_planing_category)

    val CLIENT_ID: String = AJIOApplication.getAppContext().getString(R.string.dimension1)
    val HYBRIS_ID: String = AJIOApplication.getAppContext().getString(R.string.dimension3)
    val AF_ID: String = AJIOApplication.getAppContext().getString(R.string.dimension2)
    val NETWORK_TYPE: String = AJIOApplication.getAppContext().getString(R.string.dimension4)
    val LOGIN_STATUS: String = AJIOApplication.getAppContext().getString(R.string.dimension7)
    val COUPON_DISCOUNT: String = AJIOApplication.getAppContext().getString(R.string.coupon_discount)
    val BAG_DISCOUNT: String = AJIOApplication.getAppContext().getString(R.string.bag_discount)
    val PREVIOUS_SCREEN: String = AJIOApplication.getAppContext().getString(R.string.dimension10)
    val IS_UA: String = AJIOApplication.getAppContext().getString(R.string.is_ua)
    val IS_ANALYTICS_REVAMP: String = AJIOApplication.getAppContext().getString(R.string.is_analytics_revamp)
    private val STORE_SOURCE_ID_NEW: String = AJIOApplication.getAppContext().getString(R.string.store_source_id)
    val DIMENSION11: String = AJIOApplication.getAppContext().getString(R.string.dimension11)
    val DIMENSION148: String = AJIOApplication.getAppContext().getString(R.string.dimension148)
    val IS_GA4: String = AJIOApplication.getAppContext().getString(R.string.is_ga4)
    val PAGE_TYPE: String = AJIOApplication.getAppContext().getString(R.string.page_type)
    val ITEMS: String = AJIOApplication.getAppContext().getString(R.string.items)

    /**
     * Builds the per-item bundle for an e-commerce event. When GAV4 is enabled, the whole bundle
     * comes from makeItemBundleGAV4, which is passed only product, isPLP, isSalePriceAvailable and
     * listName. A null product still yields a bundle, with empty strings, zero numbers and a Long
     * 0 product id.
     */
    fun makeItemBundle(product: Product?, sizeText: String?, isPLP: Boolean, isUA: Boolean, isSalePriceAvailable: Boolean? = null, listName: String? = null): Bundle {
        if (ConfigUtils.isGAV4AjioEnable()) {
            return makeItemBundleGAV4(product, isPLP, isSalePriceAvailable, listName)
        }
        val itemBundle = Bundle()
        // Only the message part of the urgency tag is used, to derive the offer flag.
        val (_, message) = UiUtils.getBargainUrgencyTag(product, isPLP)
        val flag = Utility.getOfferValueGa(product, message)
        // dimension162 is left out entirely when the offer flag is empty.
        if (flag.isNotEmpty()) {
            itemBundle.putString("dimension162", flag)
        }
        // Every item is sent at index 0, whatever its position in a list.
        itemBundle.putInt("index", 0)
        itemBundle.putString(PRODUCT_NAME, if (TextUtils.isEmpty(product?.name)) "" else product?.name)
        if (isPLP) {
            // On a listing page the id comes only from colorGroup; code and baseProduct are never
            // consulted here.
            val productCode = if (!TextUtils.isEmpty(product?.fnlColorVariantData?.colorGroup)) product?.fnlColorVariantData?.colorGroup else ""
            val arr = trimProductId(productCode)
            // An empty id is sent as a Long 0 under the same key that otherwise holds a String, so
            // the value's type depends on the input.
            if (TextUtils.isEmpty(arr[0])) {
                itemBundle.putLong(PRODUCT_ID, 0L)
            } else {
                try {
                    if (arr[0] != null) {
                        itemBundle.putString(PRODUCT_ID, arr[0])
                    }
                } catch (e: Exception) {
                    // Empty
                }

            }
            // Colour is added only when trimProductId returns a second, non-empty part.
            if (arr.size > 1 && !TextUtils.isEmpty(arr[1])) {
                itemBundle.putString(PRODUCT_COLOR, arr[1])
            }
        } else {
            // Off a listing page the id source is chosen in order: colorGroup if present, else
            // code, else baseProduct.
            var productCode = product?.code
            if (!TextUtils.isEmpty(product?.fnlColorVariantData?.colorGroup)) {
                productCode = product?.fnlColorVariantData?.colorGroup
            }
            if (!TextUtils.isEmpty(productCode)) {
                val arr = trimProductId(productCode)
                if (TextUtils.isEmpty(arr[0])) {
                    itemBundle.putLong(PRODUCT_ID, 0L)
                } else {
                    try {
                        if (arr[0] != null) {
                            itemBundle.putString(PRODUCT_ID, arr[0])
                        }
                    } catch (e: Exception) {
                        // Empty
                    }

                }
                if (arr.size > 1 && !TextUtils.isEmpty(arr[1])) {
                    itemBundle.putString(PRODUCT_COLOR, arr[1])
                }
            } else {
                val arr = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(arr[0])) {
                    itemBundle.putLong(PRODUCT_ID, 0L)
                } else {
                    try {
                        if (arr[0] != null) {
                            itemBundle.putString(PRODUCT_ID, arr[0])
                        }
                    } catch (e: Exception) {
                        // Empty
                    }

                }
                if (arr.size > 1 && !TextUtils.isEmpty(arr[1])) {
                    itemBundle.putString(PRODUCT_COLOR, arr[1])
                }
            }
        }
        itemBundle.putString(PRODUCT_BRAND, if (TextUtils.isEmpty(product?.fnlColorVariantData?.brandName)) "" else product?.fnlColorVariantData?.brandName)
        // A missing or unparsable price falls back to 0.0 and is logged.
        var price = 0.0
        try {
            price = product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // The discount is wasPrice minus price. For example, a was price of 1999 and a price of
        // 1499 give 500. A was price below the price gives a negative value. With a zero price the
        // discount stays 0 even if a was price exists.
        var trade_discount = 0.0
        try {
            if (price != 0.0) {
                // The discount stays 0 when there is no previous price
                val wasPrice = product?.wasPriceData?.value
                if (wasPrice != null) {
                    trade_discount = wasPrice.toDouble() - price
                }
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        itemBundle.putDouble(PRODUCT_PRICE, price)
        itemBundle.putDouble(PRODUCT_TRADE_DISCOUNT, trade_discount)
        itemBundle.putString(PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory)
        // UA events get the UA-prefixed keys plus product group and planning category. Other
        // events get the plain keys instead. The category under PRODUCT_CATEGORY is sent in both
        // cases.
        if (isUA) {
            itemBundle.putString(UA_PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory)
            itemBundle.putString(UA_PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory)
            itemBundle.putString(UA_PRODUCT_BRICK, if (TextUtils.isEmpty(product?.brickName)) "" else product?.brickName)
            itemBundle.putString(UA_PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            itemBundle.putString(UA_PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
            itemBundle.putString(UA_PRODUCT_GROUP, if (TextUtils.isEmpty(product?.fnlProductData?.productGroups)) "" else product?.fnlProductData?.productGroups)
            itemBundle.putString(UA_PRODUCT_PLANING_CATEGORY, if (TextUtils.isEmpty(product?.fnlProductData?.planningCategory)) "" else product?.fnlProductData?.planningCategory)
        } else {
            itemBundle.putString(PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory)
            itemBundle.putString(PRODUCT_BRICK, if (TextUtils.isEmpty(product?.brickName)) "" else product?.brickName)
            itemBundle.putString(PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            itemBundle.putString(PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
        }
        // catalogName takes precedence over catalog when resolving the store type.
        itemBundle.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
        // dimension139 is sent as "true" or "false" only when the caller supplied a value.
        if (isSalePriceAvailable != null) {
            itemBundle.putString("dimension139", isSalePriceAvailable.toString())
        }
        return itemBundle
    }

    /**
     * These getters read userInformation on every access, except segmentIds, which returns the
     * cached lazy value.
     */
    private val loggedINStatus: String
        get() = userInformation.getUserStatusMessage()

    private val segmentIds: String
        get() = segmentIdsDelegate.value

    private val userId: String
        get() = userInformation.customerUUID

    private val userStatus: String
        get() = userInformation.userStatus

    private val isUrgencyDriverEnabled: Boolean
        get() = isUrgencyDriverEnabledDelegate.value

}
