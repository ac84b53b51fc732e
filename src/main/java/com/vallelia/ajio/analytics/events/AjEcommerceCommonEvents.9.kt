package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import unnamed.CollectionIndexUtils
import unnamed.ErrorLogger
import unnamed.AppsFlyerItemFactory
import unnamed.FeatureFlags
import unnamed.StringAppender
import unnamed.StringEdgeUtils
import unnamed.StringSuffixUtils

class AjEcommerceCommonEvents {

    var prevScreen  = ""
    var  currentScreen  = ""
    var prevScreenType  = ""
    var currentScreenType  = ""





    /**
     * Sums and comma-joined lists over the return entries. Nothing is sent when the list is empty
     * or orderId is null.
     */
    fun pushPurchaseReturnAppsflyerEvent(
        orderId: String?,
        returnEntries: kotlin.collections.ArrayList<ReturnEntries>,
        refundAmount: Float?,
        returnExchange: ReturnExchange
    ) {
        var itemIds = ""
        var luxeItemIds = ""
        var luxeUniqueId = ""
        var currency = ""
        var brick = ""
        var luxeBrick = ""
        var segment = ""
        var luxeSegment = ""
        var quantity = 0
        var luxeQuantity = 0
        var amount = 0.0
        var luxeAmount = 0.0
        var shippingChargePromoAmt = 0.0
        val iterator = returnEntries.iterator()
        val size = returnEntries.size

        if (size > 0) {
            var index1 = 0
            while (iterator.hasNext()) {
                // Int index that throws if the counter ever wraps negative, so the last-entry
                // check below stays valid.
                val index = index1++
                if (index < 0) CollectionIndexUtils.throwIndexOverflow()
                val returnEntry: ReturnEntries = iterator.next()
                quantity += returnEntry.returnOrderEntry.quantity
                val product = returnEntry.returnOrderEntry.product
                // A non-empty sourceStoreId wins. Otherwise the store type comes from the catalog
                // name, with null treated as "".
                var storeType = if (!returnEntry.returnOrderEntry.sourceStoreId.isNullOrEmpty()) {
                    returnEntry.returnOrderEntry.sourceStoreId
                } else {
                    GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: "")
                }
                // Any casing of "luxe" marks the entry as luxe.
                val luxeFlag = "luxe".equals(storeType, ignoreCase = true)

                try {
                    // The shipping promo amount is added only when the entry has a base price.
                    if (returnEntry.returnOrderEntry?.basePrice?.value != null) {
                        amount += returnEntry.returnOrderEntry.basePrice.value
                        if (returnEntry.returnOrderEntry.shippingChargePromoAmt != null) {
                            shippingChargePromoAmt += returnEntry.returnOrderEntry.shippingChargePromoAmt.toDouble()
                        }
                    }
                } catch (e: NumberFormatException) {
                    ErrorLogger.e(e)
                }

                // Each non-empty id gets a trailing comma unless it is the last entry, e.g. "A"
                // and "B" give "A,B". An entry with an empty id adds nothing, so the result can
                // still end in a comma.
                itemIds = StringAppender.append(itemIds, if (!TextUtils.isEmpty(product.baseProduct)) StringSuffixUtils.addSuffix(
                    product.baseProduct!!, if (index == size - 1) "" else ","
                ) else "")

                if (luxeFlag) {
                    // The separator depends on the entry's position among all entries, not among
                    // luxe entries only.
                    luxeItemIds = StringAppender.append(luxeItemIds, if (!TextUtils.isEmpty(product.baseProduct)) StringSuffixUtils.addSuffix(
                        product.baseProduct!!,
                        if (index == size - 1) "" else ","
                    ) else "")
                }

                // verticalName values are joined here and later sent as contentType.
                currency = StringAppender.append(
                    currency,
                    if (TextUtils.isEmpty(product.verticalName ?: "")) "" else StringSuffixUtils.addSuffix(
                        product.verticalName!!,
                        if (index == size - 1) "" else ","
                    )
                )

                brick = StringAppender.append(
                    brick,
                    if (TextUtils.isEmpty(product.brickName ?: "")) "" else StringSuffixUtils.addSuffix(
                        product.brickName!!,
                        if (index == size - 1) "" else ","
                    )
                )

                segment = StringAppender.append(
                    segment,
                    if (TextUtils.isEmpty(product.brickCategory ?: "")) "" else StringSuffixUtils.addSuffix(
                        product.brickCategory!!,
                        if (index == size - 1) "" else ","
                    )
                )

                if (luxeFlag) {
                    luxeQuantity += returnEntry.returnOrderEntry.quantity
                    luxeUniqueId = StringAppender.append(
                        luxeUniqueId,
                        if (TextUtils.isEmpty(product.verticalName ?: "")) "" else StringSuffixUtils.addSuffix(
                            product.verticalName!!,
                            if (index == size - 1) "" else ","
                        )
                    )

                    luxeBrick = StringAppender.append(
                        luxeBrick,
                        if (TextUtils.isEmpty(product.brickName ?: "")) "" else StringSuffixUtils.addSuffix(
                            product.brickName!!,
                            if (index == size - 1) "" else ","
                        )
                    )

                    luxeSegment = StringAppender.append(
                        luxeSegment,
                        if (TextUtils.isEmpty(product.brickCategory ?: "")) "" else StringSuffixUtils.addSuffix(
                            product.brickCategory!!,
                            if (index == size - 1) "" else ","
                        )
                    )
                }

                // luxeAmount stays 0.0 unless some luxe entry has a base price. This sum becomes
                // the luxe flag passed to the refund push.
                if (luxeFlag && returnEntry.returnOrderEntry?.basePrice?.value != null) {
                    luxeAmount += returnEntry.returnOrderEntry.basePrice.value
                }
            }

            // A missing return total counts as 0.
            val totalReturnAmount = try {
                returnExchange.totalPrice?.value ?: 0f
            } catch (nfe: NumberFormatException) {
                ErrorLogger.e(nfe)
                0f
            }

            val itemsFlyerItem = AppsFlyerEventsItem()
            // With the feature on, revenue is the return's total price. Otherwise it is the refund
            // amount, with null sent as "0.0".
            if (FeatureFlags.isFeatureEnabled()) {
                itemsFlyerItem.revenue = totalReturnAmount.toString()
            } else {
                itemsFlyerItem.revenue = (refundAmount?.toDouble() ?: 0.0).toString()
            }
            // Strips one trailing comma left by an empty last id, for contentId only. The
            // unstripped itemIds is still passed to the refund push.
            itemsFlyerItem.contentId = if (itemIds.isNotEmpty() && StringEdgeUtils.lastChar(itemIds) == ','){
                StringEdgeUtils.dropLastChar(itemIds)
            }else {
                itemIds
            }
            itemsFlyerItem.contentType = currency
            itemsFlyerItem.currency = "INR"
            itemsFlyerItem.quantity = quantity.toString()
            itemsFlyerItem.orderId = orderId
            itemsFlyerItem.segment = segment
            itemsFlyerItem.brick = brick
            itemsFlyerItem.luxeProductIds = luxeItemIds
            itemsFlyerItem.luxeCartQuantity = luxeQuantity.toString()
            itemsFlyerItem.luxeBrickType = luxeBrick
            itemsFlyerItem.luxeSegmentType = luxeSegment
            itemsFlyerItem.luxeContentType = luxeUniqueId
            val luxeTotalAmount = try {
                returnExchange.luxeTotalPrice?.value ?: 0f
            } catch (nfe: NumberFormatException) {
                ErrorLogger.e(nfe)
                0f
            }
            // With the feature on, luxe revenue is the return's luxe total. Otherwise it is the
            // summed luxe base prices plus all shipping promo amounts.
            if (FeatureFlags.isFeatureEnabled()) {
                itemsFlyerItem.luxeTotalRevenue = luxeTotalAmount.toString()
            } else {
                itemsFlyerItem.luxeTotalRevenue = (luxeAmount + shippingChargePromoAmt).toString()
            }

            // The refund is pushed only with an order id. The first two amounts are the refund
            // (null counts as 0) and base prices plus shipping promo.
            if (orderId != null) {
                AppsFlyerEvents.pushPurchaseRefund(
                    refundAmount?.toDouble() ?: 0.0,
                    (amount + shippingChargePromoAmt),
                    itemIds,
                    orderId,
                    "return",
                    luxeAmount != 0.0,
                    (luxeAmount + shippingChargePromoAmt),
                    itemsFlyerItem
                )
            }
        }
    }

    fun pushSelectContentEventForFleek(
        screenName: String,
        prevScreenName: String,
        itemId: String,
        itemName: String,
        creativeName: String,
        creativeSlot: String
    ) {
        pushSelectContentEventForFleekSegment(
            screenName,
            prevScreenName,
            itemId,
            itemName,
            creativeName,
            creativeSlot
        )
    }

    fun pushSelectContentEventForFleekIngress(
        screenName: String,
        prevScreenName: String,
        bannerId: String,
        bannerName: String,
        creativeName: String,
        creativeSlot: String,
        isClickEvent: Boolean
    ) {
        pushSelectContentEventForFleekIngressSegment(
            screenName,
            prevScreenName,
            bannerId,
            bannerName,
            creativeName,
            creativeSlot,
            isClickEvent
        )
    }

    fun pushSelectContentEventForThirdPartyBanner(
        screenName: String,
        prevScreenName: String,
        itemId: String,
        itemName: String,
        creativeName: String,
        creativeSlot: String
    ) {
        pushSelectContentEventForThirdPartyBannerSegment(
            screenName,
            prevScreenName,
            itemId,
            itemName,
            creativeName,
            creativeSlot
        )
    }

    fun pushSelectContentProductImpressionForFleek(
        screenName: String,
        prevScreenName: String,
        customDimensionKey: String,
        customDimensionValue: String?,
        itemList: String?,
        product: Product?,
        isSelectItem: Boolean
    ) {
        pushSelectContentProductImpressionForFleekSegment(
            screenName,
            prevScreenName,
            customDimensionKey,
            customDimensionValue,
            itemList,
            product,
            isSelectItem
        )
    }

    /**
     * Repeating the current screen leaves the history unchanged, so prevScreen always names a
     * different screen than currentScreen.
     */
    fun setPreviosScreen(screenName: String, screenType: String) {
        if (screenName != currentScreen) {
            prevScreen = currentScreen
            prevScreenType = currentScreenType
            currentScreen = screenName
            currentScreenType = screenType
        }
    }

    fun setPreviousScreenData(
        currScreen: String,
        currScreenType: String
    ){
    }

    /**
     * Splits a product id into two parts. A null or empty id gives ["", ""].
     */
    fun trimProductId(productId: String?): Array<String> {
        var productArray: Array<String> = arrayOf("", "")
        if (TextUtils.isEmpty(productId)) {
            return productArray
        }

        // A 10-character id is kept whole, with an empty second part.
        if (productId!!.length == 10) {
            productArray[0] = productId
            productArray[1] = ""
        } else {
            // Ids of 11 or more characters split at underscores, or else after the 9th character.
            // For example, "12345678901" gives ["123456789", "01"]. With two or more underscores
            // the array has more than two parts.
            if (productId.length > 9) {
                if (productId.contains("_"))
                    productArray = productId.split("_").toTypedArray()
                else {
                    productArray[0] = productId.substring(0, 9)
                    productArray[1] = productId.substring(9)
                }
                if (!TextUtils.isEmpty(productArray[1]) && productArray[1].contains("_")) {
                    productArray[1] = productArray[1].replace("_".toRegex(), "")
                }
            } else
                productArray[0] = productId
        }
        // The result always has at least two elements.
        if (productArray.size > 1 && TextUtils.isEmpty(productArray[1])) {
            productArray[1] = ""
        } else if (productArray.size < 2) {
            productArray = arrayOf(productArray[0], "")
        }
        return productArray
    }

    fun makeItemBundle(
        product: Product?,
        sizeText: String?,
        isPLP: Boolean,
        isUA: Boolean,
        isSalePriceAvailable: Boolean?,
        listName: String?
    ): Bundle {
        return makeItemBundleSegment(product, isPLP, isSalePriceAvailable, listName)
    }

    /**
     * Tracks "Add To Cart Appsflyer Events" event on Appsflyer.
     */
    private fun pushAddToCartEventAppsFlyer(
        cartEntry: CartEntry?,
        qtyIncrease: Long?,
        storeFromCart: String? = null
    ) {
        val product: Product? = cartEntry?.product
        // A missing base price counts as 0.0.
        val value = try {
            cartEntry?.basePrice?.value?.toDouble() ?: 0.0
        } catch (nfe: NumberFormatException) {
            ErrorLogger.e(nfe)
            0.0
        }
        val brick = if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory
        var colorGroup = ""
        val colorData: ProductFnlColorVariantData? = product?.fnlColorVariantData
        if (colorData != null && !TextUtils.isEmpty(colorData.colorGroup)) colorGroup =
            colorData.colorGroup!!
        val productname = if (TextUtils.isEmpty(product?.name)) "" else product?.name

        // When storeFromCart is null or empty, the store type comes from catalogName, or from
        // catalog when catalogName is null.
        val store_type: String = storeFromCart?.ifEmpty {
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        } ?: GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        val luxeFlag = "luxe".equals(store_type, ignoreCase = true)

        val itemsFlyerItem = AppsFlyerItemFactory.getInstance()
            .createItem(cartEntry?.product, value.toString(), qtyIncrease ?: 0L)
        AppsFlyerEvents.pushAddToCartEvent(
            value,
            brick ?: "",
            colorGroup,
            productname ?: "",
            qtyIncrease ?: 0L,
            luxeFlag,
            if (luxeFlag) value else 0.0,
            itemsFlyerItem
        )
    }

    private fun makeItemBundleSegment(
        product: Product?,
        isPLP: Boolean,
        isSalePriceAvailable: Boolean?,
        listName: String?
    ): Bundle {
        // The bundle is built from the product alone.
        return SharedUtils.getProductDataForSegment(product)
    }
}
