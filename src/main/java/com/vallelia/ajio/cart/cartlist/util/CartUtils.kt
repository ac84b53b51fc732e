/*
 * Stateless helpers for the cart screen that turn Cart, CartEntry, EddResult and address models
 * into analytics values, counts, flags and request bodies. Several results depend on remote config
 * switches read through ConfigUtils and LuxeUtil, so the same input can give different output when
 * a flag changes. The delivery-estimate path is the one chain between helpers:
 * getEstimateDataForEDD reduces all serviceable items to one earliest and one latest time, then
 * fetchingEddDataForEvent formats them. fetchingEddDataForEvent returns an empty string unless
 * CartEddConfigInitializer.defaultDeliveryAddress is set. The object holds no state of its own;
 * the GA helpers write straight into the Bundle or Product they are given.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.AjioDateUtil
import com.google.gson.JsonArray
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.Ga4Events
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.services.data.Cart.BulkMoveToWishlist
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.OptionsCode
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductDetail
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.safeLet

object CartUtils {

    /**
     * Mutates and returns the same Product: rating is set to the averageRating text only when the
     * after-cart luxe mode is off and both ratings switches are on. numUserRatings is handed to
     * safeLet alongside averageRating, but the block uses only the rating.
     */
    fun addAggregateRatingsForGA(product: Product): Product {
        if (!LuxeUtil.isAfterCartLuxEnabled() && ConfigUtils.isRatingsReviewEnabled() && ConfigUtils.isCartRatingsEnabled()) {
            safeLet(product.averageRating, product.numUserRatings) { rating, _ ->
                product.rating = "$rating"
            }
        }
        return product
    }

    fun addParamForGWPEvent(
        cartEntry: CartEntry?,
        bundle: Bundle
    ) {
        // Adds nothing unless giftQuantity is above zero; e.g. giftQuantity 2 with a gwpCode "X"
        // gives "GetFreebies - 2 - X", and without a code just "GetFreebies - 2".
        if (cartEntry?.giftQuantity != null && cartEntry.giftQuantity!! > 0) {
            var giftParam = "GetFreebies - ${cartEntry.giftQuantity}"
            val giftProducts = GwpUtils.getGiftProducts(cartEntry.giftProducts)
            if (!giftProducts?.gwpCode.isNullOrEmpty()) {
                giftParam = "$giftParam - ${giftProducts?.gwpCode}"
            }
            // Under GA4 the "dimension162" key is translated through Ga4Events.gav4DimensionMap
            // and the value is dropped when no mapping exists; otherwise the raw key is used.
            if (ConfigUtils.isGAV4AjioEnable()) {
                val hashMap = Ga4Events.gav4DimensionMap
                val dimension: String? = hashMap["dimension162"]
                if (dimension != null) {
                    bundle.putString(dimension, giftParam)
                }
            } else {
                bundle.putString("dimension162", giftParam)
            }
        }
    }

    /**
     * True as soon as firstName, state, formattedAddress or phone differ, checked in that order;
     * fields compare with null-safe equality, so two null addresses or two null fields count as
     * equal.
     */
    fun checkAddressEditDifference(
        deliveryAddress: CartDeliveryAddress?,
        defaultDeliveryAddress: CartDeliveryAddress?
    ): Boolean {
        return when {
            deliveryAddress?.firstName != defaultDeliveryAddress?.firstName -> {
                true
            }
            deliveryAddress?.state != defaultDeliveryAddress?.state -> {
                true
            }

            deliveryAddress?.formattedAddress != defaultDeliveryAddress?.formattedAddress -> {
                true
            }

            else -> {
                deliveryAddress?.phone != defaultDeliveryAddress?.phone
            }
        }
    }

    /**
     * True only when some list entry has the same id as cartAddress and both ids are non-empty; a
     * null cart address, a null list or blank ids always give false.
     */
    fun checkCartAddressWithAddressList(
        cartAddress: CartDeliveryAddress?,
        addressList: ArrayList<CartDeliveryAddress>?
    ): Boolean {
        if (cartAddress == null) return false
        addressList?.let {
            val listSize = it.size
            for (index in 0 until listSize) {
                val addressId = it[index].id
                if (!addressId.isNullOrEmpty() && !cartAddress.id.isNullOrEmpty()) {
                    if (it[index].id == cartAddress.id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * fetching edd details on basis of default address
     */

    fun fetchingEddDataForEvent(lowerEdd: Long, upperEdd: Long): String {
        // Nothing is formatted without a default delivery address, and any exception from the date
        // formatting is swallowed, both ending in "". Differing bounds are passed together; equal
        // bounds other than -1 are sent as (lower, -1). Example: (100, 200) passes both, (150,
        // 150) becomes (150, -1), and (-1, -1) returns "".
        if (CartEddConfigInitializer.defaultDeliveryAddress != null) {
            try {
                if (lowerEdd != upperEdd) {
                    return AjioDateUtil.formatDateForEddYYYYMMDD(lowerEdd, upperEdd)
                } else if (lowerEdd != -1L) {
                    return AjioDateUtil.formatDateForEddYYYYMMDD(lowerEdd, -1)
                } else if (upperEdd != -1L) {
                    return AjioDateUtil.formatDateForEddYYYYMMDD(-1, upperEdd)
                }
            } catch (ex: Exception) {
                // formatting failures fall back to an empty value
            }
        }
        return ""
    }

    /**
     * Keeps only unserviceable details whose reason lowercases to exactly "ns", so "NS" matches
     * while "OOS" or "ns " do not. The result is always a new, possibly empty list, never null.
     */
    fun filterNSProducts(eddResult: EddResult?): ArrayList<ProductDetail>? {
        val productDetailList = ArrayList<ProductDetail>()
        if (eddResult != null) {
            val productsDetail = eddResult.productDetails
            if (productsDetail != null) {
                for (productDetail in productsDetail) {
                    if (!productDetail.isServicability) {
                        if (!productDetail.reasonForNotServiceability.isNullOrEmpty()) {
                            val reasonNonServiceability =
                                productDetail.reasonForNotServiceability?.lowercase()
                            if (("ns" == reasonNonServiceability)) {
                                productDetailList.add(productDetail)
                            }
                        }
                    }
                }
            }
        }
        return productDetailList
    }

    /**
     * Unlike filterNSProducts, every unserviceable detail is kept whatever its reason, except gift
     * products.
     */
    fun filterNonServiceability(eddResult: EddResult?): ArrayList<ProductDetail>? {
        val productDetailList = ArrayList<ProductDetail>()
        if (eddResult != null) {
            val productsDetail = eddResult.productDetails
            if (productsDetail != null) {
                for (productDetail in productsDetail) {
                    if (!productDetail.isGiftProduct && !productDetail.isServicability) {
                        productDetailList.add(productDetail)
                    }
                }
            }
        }
        return productDetailList
    }

    /**
     * Joins product codes with commas in list order without a trailing separator, e.g. codes A and
     * B give "A,B". The loop walks a copy of the list, and a null list yields "".
     */
    @SuppressWarnings("rawtypes", "unchecked")
    fun getCartSkusIds(cartList: List<CartEntry>?): String {
        var prodID = ""
        cartList?.let {
            for (cart in ArrayList(it)) {
                prodID = if (prodID.isNotEmpty()) {
                    "$prodID,${cart.product.code}"
                } else {
                    "${cart.product.code}"
                }
            }
        }
        return prodID
    }

    /**
     * One array element per entry, in order; Gson stores a null product code as JsonNull rather
     * than skipping it.
     */
    fun getCartSkusIdsArray(oosInventoryProduct: ArrayList<CartEntry>): JsonArray {
        var codesArray = JsonArray()
        for (cartEntry in oosInventoryProduct) {
            codesArray.add(cartEntry.product?.code)
        }
        return codesArray
    }

    /**
     * Each entry becomes an OptionsCode pairing its product code with its sourceStoreId, in list
     * order. tenantId is always "AJIO".
     */
    fun getCartSkusIdsArrayV2(oosInventoryProduct: ArrayList<CartEntry>): BulkMoveToWishlist {
        val optionsList = java.util.ArrayList<OptionsCode>()
        val bulkMoveToWishlist = BulkMoveToWishlist()
        for (cartEntry in oosInventoryProduct) {
            val optionsCode = OptionsCode(cartEntry.product?.code, cartEntry.sourceStoreId)
            optionsList.add(optionsCode)
        }
        bulkMoveToWishlist.optionsCodes = optionsList
        bulkMoveToWishlist.tenantId = "AJIO"
        return bulkMoveToWishlist
    }

    /**
     * Same id matching as checkCartAddressWithAddressList, but the matching list entry must also
     * have isDefaultAddress set.
     */
    fun getDefaultAddressSelected(
        cartAddress: CartDeliveryAddress?,
        addressList: ArrayList<CartDeliveryAddress>?
    ): Boolean {
        if (cartAddress == null) return false
        addressList?.let {
            val listSize = it.size
            for (index in 0 until listSize) {
                val addressId = it[index].id
                if (!addressId.isNullOrEmpty() && !cartAddress.id.isNullOrEmpty()) {
                    if (it[index].id == cartAddress.id && it[index].isDefaultAddress) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns a (tag name, free-delivery flag) pair, or null when the street switch is off, the
     * cart is null, the cart has no street product, the store type matches no case, or the tag for
     * the matched case is disabled. Street items get the street tag with true. For ajio or luxe
     * items the tag depends on the delivery fee: "49" picks the fee tag with false, while "0"
     * picks the free-delivery tag with true.
     */
    fun getDeliveryTagForStreetCases(cart: Cart?, cartEntry: CartEntry?): Pair<String?, Boolean?>? {
        var deliveryTagFreeDelivery: String?
        var enableFreeDeliveryCheck: Boolean?

        if (ConfigUtils.isStreetFreeDeilveryEnabled()) {
            if (cart != null) {
                if (cart.isHasStreetProduct == true) {
                    // The store type is derived from catalogName when present, otherwise from
                    // catalog.
                    val subCategory = GAEcommerceEvents.getStoreTypeFromCatalog(cartEntry?.product?.catalogName ?: cartEntry?.product?.catalog)
                    if (subCategory == "street") {
                        // display free delivery tag only if street product present in cart
                        if (ConfigUtils.isDeliveryTagEnabledForCartItem("street")) {
                            deliveryTagFreeDelivery =
                                ConfigUtils.getDeliveryTagNameForCartItem("street")
                            enableFreeDeliveryCheck = true
                            return Pair(deliveryTagFreeDelivery, enableFreeDeliveryCheck)
                        }
                    } else if (subCategory == "ajio" || subCategory == "luxe") {
                        val deliveryPriceAmount = cart.convenienceFee?.delivery?.netAmount?.value
                        var deliveryAmount = Utility.parseFloatValueOrNull(deliveryPriceAmount)
                        // The convenience-fee delivery amount wins; cart.deliveryCost is read only
                        // when that amount is missing or unparsable, and if both fail no tag is
                        // chosen.
                        if (deliveryAmount == null) {
                            deliveryAmount = Utility.parseFloatValueOrNull(cart.deliveryCost?.value)
                        }
                        if (deliveryAmount != null) {
                            if (deliveryAmount > 0.toFloat()) {
                                if (ConfigUtils.isDeliveryTagEnabledForCartItem("ajioluxedeliveryfee")) {
                                    deliveryTagFreeDelivery =
                                        ConfigUtils.getDeliveryTagNameForCartItem("ajioluxedeliveryfee")
                                    enableFreeDeliveryCheck = false
                                    return Pair(deliveryTagFreeDelivery, enableFreeDeliveryCheck)
                                }
                            } else {
                                // show free delivery tag if delivery amount is 0
                                if (ConfigUtils.isDeliveryTagEnabledForCartItem("ajioluxefreedelivery")) {
                                    deliveryTagFreeDelivery =
                                        ConfigUtils.getDeliveryTagNameForCartItem("ajioluxefreedelivery")
                                    enableFreeDeliveryCheck = true
                                    return Pair(deliveryTagFreeDelivery, enableFreeDeliveryCheck)
                                }
                            }
                        }

                    }
                }
            }
        }
        return null
    }

    /**
     * Returns giftValueText of the first gift whose hasGift is set; the return inside the loop
     * leaves the whole function. A null list or no qualifying gift gives "".
     */
    fun getEligibleGiftAmount(assuredGiftList: List<CartAssuredGiftModel.Gift>?): String = assuredGiftList?.let {
            for (i: Int in it.indices) {
                if (it[i].hasGift) {
                    return it[i].giftValueText
                }
            }
            ""
        } ?: kotlin.run { "" }

    /**
     * Finds the earliest lower bound and the latest upper bound, in milliseconds, across
     * serviceable items only. An item without a lower date uses its upper one instead, and an item
     * with neither is skipped. Example: A (10, 20) and B (15, 30) reduce to (10, 30).
     */
    fun getEstimateDataForEDD(eddResult: EddResult?): String {
        var eddLow: Long = Long.MAX_VALUE
        var eddUp: Long = Long.MIN_VALUE
        eddResult?.productDetails?.run {
            forEach {
                if (!it.isServicability) {
                    // return@forEach only skips this item, acting like continue.
                    return@forEach
                }

                val upperMilli = if (!TextUtils.isEmpty(it.eddUpper)) AjioDateUtil.getTimeInMilliSecond(it.eddUpper, "yyyy-MM-dd'T'HH:mm:ssZZZZ") else -1L
                var lowerMilli = if (!TextUtils.isEmpty(it.eddLower)) AjioDateUtil.getTimeInMilliSecond(it.eddLower, "yyyy-MM-dd'T'HH:mm:ssZZZZ") else -1L
                if (lowerMilli == -1L) {
                    lowerMilli = upperMilli
                }
                if (lowerMilli == -1L) {
                    return@forEach
                }


                if (lowerMilli < eddLow) {
                    eddLow = lowerMilli
                }
                if (upperMilli > eddUp) {
                    eddUp = upperMilli
                }
            }
        }
        // The sentinels survive only when no item contributed, so they are mapped to -1, which
        // fetchingEddDataForEvent treats as "no date".
        if (eddLow == Long.MAX_VALUE) eddLow = -1L
        if (eddUp == Long.MIN_VALUE) eddUp = -1L
        return fetchingEddDataForEvent(eddLow, eddUp)
    }

    /**
     * True once any entry has isQuantityAvailable; a null or empty list gives false.
     */
    fun getIsItemDeliverable(cartList: ArrayList<CartEntry>?): Boolean {
        var isItemDeliverable = false
        cartList?.let {
            for (i in it) {
                if (i.isQuantityAvailable) {
                    isItemDeliverable = true
                    break
                }
            }
        }
        return isItemDeliverable
    }

    /**
     * Joins only non-empty ages with commas, e.g. ages "3-5", empty and "6-8" give "3-5,6-8".
     */
    fun getItemAgeList(cartList: List<CartEntry>?): String {
        var ageGroupList = ""
        cartList?.let {
            for (i in it) {
                if (!i?.age.isNullOrEmpty()) {
                    ageGroupList = if (ageGroupList.isNotEmpty()) {
                        "$ageGroupList,${i?.age}"
                    } else {
                        "${i?.age}"
                    }
                }
            }
        }
        return ageGroupList
    }

    /**
     * Counting version of filterNSProducts: the same lowercase match on "ns" for unserviceable
     * items, but gift items are not excluded. A null or empty list gives 0.
     */
    fun getNonDeliverableCount(eddResult: EddResult?): Int {
        var nsCount = 0
        eddResult?.productDetails?.run {
            if (!isNullOrEmpty()) {
                for (productDetail in this) {
                    if (!productDetail.isServicability) {
                        if (!productDetail.reasonForNotServiceability.isNullOrEmpty()) {
                            val nonServiceability =
                                productDetail.reasonForNotServiceability?.lowercase()
                            if (("ns" == nonServiceability)) {
                                nsCount++
                            }
                        }
                    }
                }

            }

        }
        return nsCount
    }

    /**
     * Same counting as getNonDeliverableCount but matches the reason "oos" instead.
     */
    fun getOOSCount(eddResult: EddResult?): Int {
        var oosCount = 0
        eddResult?.productDetails?.run {
            if (!isNullOrEmpty()) {
                for (productDetail in this) {
                    if (!productDetail.isServicability) {
                        if (!productDetail.reasonForNotServiceability.isNullOrEmpty()) {
                            val nonServiceability =
                                productDetail.reasonForNotServiceability?.lowercase()
                            if (("oos" == nonServiceability)) {
                                oosCount++
                            }
                        }
                    }
                }

            }

        }
        return oosCount
    }

    /**
     * getting the product tag value from the tag data
     */
    fun getProductTagValue(cartEntry: CartEntry?): String? {
        var tagValue: String? = ""
        cartEntry?.tags?.run {
            for (item in this) {
                val cat = item.category
                val name = item.name
                if (AppUtils.getInstance().isValidCategoryForTag(cat) && AppUtils.getInstance()
                        .isValidNameForTag(name)
                ) {
                    tagValue = item.value
                    break
                }
            }
        }
        return tagValue
    }

    /**
     * Every wallet of the given type is visited with no early exit, so when several match, the
     * last one with an amount above zero wins. A null amount counts as 0 and is skipped; the
     * result is null when nothing qualifies.
     */
    fun getSelectedWalletInfo(walletTypeString: String, cart: Cart?): String? {
        var walletAmount: String? = null
        if (!cart?.internalWallets.isNullOrEmpty()) {

            cart?.internalWallets?.forEach {
                if (walletTypeString == it?.type) {
                    if ((it?.amount ?: 0F) > 0) {
                        walletAmount = "${it?.amount}"
                    }
                }
            }
        }
        return walletAmount
    }

    fun getValueForEvent(price: Price?): Double {
        var value = 0.0
        price?.let {
            if (!it.value.isNullOrEmpty()) {
                value = it.value!!.toDouble()
            }
        }
        return value
    }

    /**
     * Show wishlist success in the form of X , y, z
     */

    fun getWishlistSuccessForSkusIds(successOptionsCode: List<String>): String {
        val stringBuilder = StringBuilder()
        for (s in successOptionsCode) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(',')
            }
            stringBuilder.append(s)
        }
        return stringBuilder.toString()
    }

    /**
     * True when any element is a CartEntry; other item types in the mixed list are ignored.
     * return@forEach only ends the current lambda call, so the scan continues but the result
     * cannot change back.
     */
    fun isProductInStock(cartItems: List<Any>?): Boolean {
        var isInStock = false
        cartItems?.forEach {
            if (it is CartEntry) {
                isInStock = true
                return@forEach
            }
        }
        return isInStock
    }

    fun getUserStatus(isUserOnline: Boolean): String {
        return if (isUserOnline) "loggedin" else "guest"
    }

    /**
     * The bag's "coupon applied" event (coupon interactions, "apply"): the coupon code applied
     * ([couponCode], else the cart's first applied voucher), its type ("selected" unless given) and
     * whether the user is signed in. Nothing is sent without a code.
     */
    fun getCouponAppliedEvent(couponCode: String?, isOnline: Boolean, couponType: String?, cart: Cart?) {
        // An explicit couponCode takes priority over the cart's vouchers, and the function returns
        // before building any bundle when neither exists.
        val code = couponCode ?: cart?.appliedVouchers?.firstOrNull()?.voucherCode ?: return
        val customEvents = com.vallelia.ajio.analytics.AnalyticsManager.getInstance().newCustomEventsRevamp
        val bundle = Bundle()
        bundle.putString(customEvents.COUPON_CODE, code)
        bundle.putString(customEvents.COUPON_TYPE, couponType ?: "selected")
        bundle.putString("user_status", getUserStatus(isOnline))
        customEvents.newPushCustomEvent(
            customEvents.EC_COUPON_INTERACTIONS, "apply", code, "coupon_apply",
            "bag screen", "bag screen", null, bundle
        )
    }

    fun isFraudReductionEnabledForCart(): Boolean {
        // All three flags must be on.
        return ConfigUtils.isUaasEnabled(AJIOApplication.context) &&
                ConfigUtils.isFraudReductionMasterFlagEnabled() && ConfigUtils.isEmployeeOfferRestriction()
    }
}
