package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import timber.log.Timber

/**
 * Builds add-to-cart payloads for AppsFlyer and per-item GA4 bundles from cart entries and
 * products.
 */
class NewEEcommerceEventsRevamp {

    private val PRODUCT_BRAND: String
    private val PRODUCT_ID: String
    private val PRODUCT_NAME: String
    private val PRODUCT_COLOR: String
    private val PRODUCT_PRICE: String
    private val PRODUCT_TRADE_DISCOUNT: String

    /**
     * A null qtyDiff is sent as 0, and a missing or unparsable base price as 0.0.
     */
    private fun pushAddToCartEventAppsFlyer(product: CartEntry?, qtyDiff: Long?, storeId: String?) {
        val prod = product?.product
        var mrpValue = 0.0
        try {
            mrpValue = product?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        var brick_category = ""
        if (!TextUtils.isEmpty(prod?.brickCategory)) {
            brick_category = prod?.brickCategory ?: ""
        }
        var productColorCode = ""
        val productFnlColorVariantData = prod?.fnlColorVariantData
        if (productFnlColorVariantData != null) {
            if (!TextUtils.isEmpty(productFnlColorVariantData.colorGroup)) {
                productColorCode = productFnlColorVariantData.colorGroup ?: ""
            }
        }
        var productTitle = ""
        if (!TextUtils.isEmpty(prod?.name)) {
            productTitle = prod?.name ?: ""
        }
        // A non-empty storeId wins. Otherwise the store type comes from catalogName, falling back
        // to catalog.
        var storeType =
            if (storeId.isNullOrEmpty()) GAEcommerceEvents.getStoreTypeFromCatalog(prod?.catalogName ?: prod?.catalog) else storeId
        // Case-insensitive, so "LUXE" also counts. The second price argument carries mrpValue only
        // for luxe and is 0.0 otherwise.
        val isLuxe = "luxe".equals(storeType, ignoreCase = true)
        val appsflyerEventsItem = AppUtils.getInstance()
            .getAppsflyerEventData(product?.product, mrpValue.toString(), qtyDiff ?: 0)
        AppsFlyerEvents.pushAddToCartEvent(
            mrpValue,
            brick_category,
            productColorCode,
            productTitle,
            qtyDiff ?: 0,
            isLuxe,
            if (isLuxe) mrpValue else 0.0,
            appsflyerEventsItem
        )
    }

    /**
     * Each category dimension prefers the display-text field and falls back to the brick field, or
     * an empty string. The dimension and its item_category key are therefore always written.
     */
    private fun makeItemBundleGAV4(product: Product?, isPLP: Boolean, isSalePriceAvailable: Boolean?, listName: String?): Bundle {
        val bundle = Bundle()
        val finalUrgencyMessage =
            UiUtils.getBargainUrgencyTag(product, isPLP).second as String
        // The offer dimension is written only when the offer text is non-empty.
        Utility.getOfferValueGa(product, finalUrgencyMessage).let {
            if (it.isNotEmpty()) bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension162"
                ) as String?, it
            )
        }
        if (!product?.segmentNameText.isNullOrEmpty()) {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension43"
                ) as String?, product?.segmentNameText
            )
            bundle.putString("item_category", product?.segmentNameText)
        } else {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension43") as String?,
                product?.brickCategory.orEmpty()
            )
            bundle.putString("item_category", product?.brickCategory.orEmpty())
        }
        if (!product?.verticalNameText.isNullOrEmpty()) {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension45"
                ) as String?, product?.verticalNameText
            )
            bundle.putString("item_category2", product?.verticalNameText)
        } else {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension45") as String?,
                product?.brickSubCategory.orEmpty()
            )
            bundle.putString(
                "item_category2",
                product?.brickSubCategory.orEmpty()
            )
        }
        if (!product?.brickNameText.isNullOrEmpty()) {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension46"
                ) as String?, product?.brickNameText
            )
            bundle.putString("item_category3", product?.brickNameText)
        } else {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension46") as String?,
                product?.brickName.orEmpty()
            )
            bundle.putString("item_category3", product?.brickName.orEmpty())
        }

        if (!listName.isNullOrEmpty()) {
            bundle.putString("item_list_name", listName)
        }

        // Every item goes in at index 0.
        bundle.putInt("index", 0)
        bundle.putString(PRODUCT_NAME, product?.name.orEmpty())
        if (isPLP) {
            var productId = product?.fnlColorVariantData?.colorGroup.orEmpty()
            var arr = trimProductId(productId)
            // An empty id is stored as the Long 0, not as a String. Readers of PRODUCT_ID must
            // accept both types.
            if (TextUtils.isEmpty(arr[0])) bundle.putLong(
                PRODUCT_ID,
                0
            ) else try {
                bundle.putString(PRODUCT_ID, arr[0])
            } catch (ignored: Exception) {
            }
            // A colour is written only when trimProductId returns a second, non-empty element.
            if ((arr.size > 1) && !TextUtils.isEmpty(
                    arr[1]
                )
            ) bundle.putString(PRODUCT_COLOR, arr[1])
        } else {
            var productId = product?.code
            // A non-empty colorGroup overrides the product code. baseProduct is used only when
            // both are empty.
            product?.fnlColorVariantData?.colorGroup.let {
                if (!it.isNullOrEmpty()) productId = it
            }
            if (!productId.isNullOrEmpty()) {
                var arr = trimProductId(productId)
                if (TextUtils.isEmpty(arr[0])) bundle.putLong(
                    PRODUCT_ID,
                    0
                ) else try {
                    bundle.putString(PRODUCT_ID, arr[0])
                } catch (ignored: Exception) {
                }
                if ((arr.size > 1) && !TextUtils.isEmpty(
                        arr[1]
                    )
                ) bundle.putString(PRODUCT_COLOR, arr[1])
            } else {
                var arr = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(arr[0])) bundle.putLong(
                    PRODUCT_ID,
                    0
                ) else try {
                    bundle.putString(PRODUCT_ID, arr[0])
                } catch (ignored: Exception) {
                }
                if ((arr.size > 1) && !TextUtils.isEmpty(
                        arr[1]
                    )
                ) bundle.putString(PRODUCT_COLOR, arr[1])
            }
        }
        var brandName = product?.fnlColorVariantData?.brandName ?: ""
        if (brandName.isNullOrEmpty())
            brandName = ""
        bundle.putString(PRODUCT_BRAND, brandName)

        var presentPrice = 0.0
        try {
            presentPrice = product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        var tradeDiscount = 0.0
        // With no usable present price, the discount stays 0.0 rather than equalling the whole was
        // price.
        if (presentPrice != 0.0) {
            try {
                val wasPrice = product?.wasPriceData?.value?.toDouble()
                // For example, a was price of 1999 and a price of 1499 give a discount of 500.0. A
                // missing was price leaves 0.0.
                if (wasPrice != null) tradeDiscount = wasPrice - presentPrice
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
        }
        bundle.putDouble(PRODUCT_PRICE, presentPrice)
        bundle.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
        bundle.putString(
            Ga4Events.gav4DimensionMap.get("dimension148") as String?,
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        )
        // This is written only when the flag is known, as the string "true" or "false".
        if (isSalePriceAvailable != null)
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension139") as String?,
                isSalePriceAvailable.toString()
            )
        return bundle
    }

}
