/*
 * Builds DataGrinch analytics events as string maps and sends them through DataGrinchApi, but only
 * while the "datagrinch_enable" remote config flag is on. Each sent* method fills a map with an
 * Event name, PageId, PageType and its own keys, then passes it to pushCustomEvent.
 * pushCustomEvent checks the flag, stamps AdId, Timestamp and UserId, and logs the map. The cart
 * and order methods turn every entry into a brace-wrapped list of key=value pairs: net price after
 * coupon and promotion savings, trade discount against MRP, and the size read from variant
 * options. The only state the class holds is the AppPreferences instance it reads the ad id and
 * identity from.
 */
package com.vallelia.ajio.analytics.events

import android.text.TextUtils

import com.cloud.datagrinchsdk.api.DataGrinchApi
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.AppHelpers

/**
 * This class deals with all events for datagrinch
 */
class DataGrinchEvents {

    /**
     * Created once per instance from the application context; pushCustomEvent reads adId and
     * identity from it on every push.
     */
    @JvmField
    val appPreferences = AppPreferences(AJIOApplication.getContext())

    companion object {
        // Exposed as a static method for Java callers; logCleverTapId and pushCustomEvent both
        // return without sending anything when this flag is false.
        @JvmStatic
        fun isDataGrinchEnabled(): Boolean =
                AppHelpers.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "datagrinch_enable")
    }

    /**
     * Returns "0%" when either price is null or the old price is not above the current one; prices
     * that are not numbers make toFloat throw NumberFormatException.
     */
    fun getDiscountPercentage(wasPrice: String?, currentPrice: String?): String {
        var calculatedDiscount = "0%"
        if (wasPrice != null && currentPrice != null && wasPrice.toFloat() > currentPrice.toFloat()) {
            // Example: wasPrice "1000" and currentPrice "700" give 300 / 1000 * 100 = 30, which
            // Math.round turns into an Int; toFloat then makes the text "30.0%" rather than "30%".
            calculatedDiscount = Math.round(((wasPrice.toFloat()) - (currentPrice.toFloat())) / (wasPrice.toFloat()) * 100).toFloat().toString() + '%'
        }
        return calculatedDiscount
    }


    /* only percentage value is fetched
    * ex.Now, 30% off is offer but we need only 30% because it only get value before space
   * */
    fun getOnlyPercentageValue(value: String?): String {
        // Stays "0%" for null, empty or text without the lowercase word "off".
        var onlyPercentageValue = "0%"
        if (!value.isNullOrEmpty() && value.contains("off")) {
            // Splits on single spaces and keeps the first token, so "30% off" gives ["30%", "off"]
            // and returns "30%"; dropLastWhile only trims trailing empty tokens.
            onlyPercentageValue = value.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        return onlyPercentageValue
    }

    /*
    * Pushes the CleverTap attribution id, if there is one
    * */
    fun logCleverTapId() {
        // Unlike the sent* methods, this goes through AppHelpers.pushAnalyticsData rather than
        // pushCustomEvent, so no AdId, Timestamp or UserId is added.
        if (!isDataGrinchEnabled()) {
            return
        }
        val params = HashMap<String, CharSequence>()
        val attributionId = AnalyticsManager.getInstance().ct.attributionId
        // Nothing is pushed when there is no attribution id or it is empty.
        if (attributionId != null && attributionId.isNotEmpty()) {
            params["LogCleverTapID"] = attributionId
            AppHelpers.pushAnalyticsData(AnalyticsManager.Companion, params)
        }
    }

    /* Common method to handle all datagrinch's events push.
    * map: Hashmap created with required key and value.
    * */
    fun pushCustomEvent(map: MutableMap<String, String?>) {
        // The caller's map is changed in place, and the three keys below overwrite any values the
        // caller already put under the same names.
        if (!isDataGrinchEnabled()) {
            return
        }
        map["AdId"] = appPreferences.adId.orEmpty()
        map["Timestamp"] = System.currentTimeMillis().toString()
        // A helper is built on every call, only to ask whether the user is online.
        val helper: ContentServiceHelper = ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
        // UserId is always set, to the stored identity when online and to an empty string
        // otherwise, so the key is present in every event.
        val userId = if (helper.isUserOnline) appPreferences.identity.orEmpty() else ""
        map["UserId"] = userId
        DataGrinchApi.getInstance().logCustomData(AJIOApplication.getContext(), map)
    }

    /* sentBannerNamesEvent
    * To handle Banner impression's event
    * */
    fun sentBannerNamesEvent(value: String?) {
        // A null or empty banner URL sends nothing.
        if (!TextUtils.isEmpty(value)) {
            val params = mutableMapOf<String, String?>("Event" to "BannerImpression")
            // PageId is the first word of the current GTM screen name, e.g. "Home Page" gives
            // "Home".
            val pageName = AnalyticsManager.getInstance().gtmEvents.screenName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            params["PageId"] = pageName
            params["PageType"] = "Shop"
            params["BannerImageUrl"] = value!!
            pushCustomEvent(params)
        }
    }

    /* sentCategorySelectionEvent
    * To handle product category selection's event
    * */
    fun sentCategorySelectionEvent(categoryName: String?, categoryType: String?, categoryId: String?) {
        // The category name serves as both PageId and TopLevelCategoryValue.
        val params = mutableMapOf<String, String?>("Event" to "TopLevelCategorySelection")
        params["PageId"] = categoryName
        params["PageType"] = "Shop"
        params["TopLevelCategoryKind"] = categoryType
        params["TopLevelCategoryValue"] = categoryName
        pushCustomEvent(params)
    }

    /* sentInAppNotificationEvent
    * To handle notification's event
    * */
    fun sentInAppNotificationEvent(pageId: String) {
        // Sends the page id as given, with no empty check.
        val parameters = mutableMapOf<String, String?>("Event" to "NotificationIconClicked")
        parameters["PageType"] = "Shop"
        parameters["PageId"] = pageId
        pushCustomEvent(parameters)
    }

    /* sentPaymentDatagrinchEvents
    * To handle cart's event
    * */
    fun sentPaymentDatagrinchEvents(cart: Cart?, pageType: String) {
        // No event is sent at all when the cart or its entries are missing.
        if (cart == null || cart.entries == null)
            return
        val event = mutableMapOf<String, String?>("Event" to "PageView")
        event["PageId"] = ""
        event["PageType"] = pageType
        // Builds ListOfProduct as
        // "{{ProductId=...,Price=...,TradeDiscount=...,MRP=...,Size=...,CouponSaving=...,PromotionSaving=...,Quantity=...},{...}}",
        // one inner block per entry.
        val listOfProduct = StringBuilder().let lb@{
            it.append("{")
            for (cartAjio in cart.entries) {
                val product = cartAjio.product
                var mrp = 0f
                var priceBagSaving = 0f
                // MRP and price are filled only when quantity, product, old price and base price
                // are all present; otherwise both stay 0.
                if (cartAjio.quantity != null && product != null && product.wasPriceData != null && !TextUtils.isEmpty(cartAjio.basePrice.value)) {
                    // Both totals scale with quantity, e.g. wasPrice 1000 and basePrice 700 at
                    // quantity 2 give mrp 2000 and price 1400.
                    mrp = Utility.parseFloatValue(product.wasPriceData?.value ?: "0") * cartAjio.quantity!!
                    priceBagSaving = Utility.parseFloatValue(cartAjio.basePrice.value ?: "0f") * cartAjio.quantity!!
                }
                var couponSaving = 0f
                var promotionSaving = 0f
                if (!TextUtils.isEmpty(cartAjio.voucherPromoAmt)) {
                    couponSaving = Utility.parseFloatValue(cartAjio.voucherPromoAmt)
                }
                if (!TextUtils.isEmpty(cartAjio.multiItemPromoAmt)) {
                    promotionSaving = Utility.parseFloatValue(cartAjio.multiItemPromoAmt)
                }
                // Price is net of this entry's savings, e.g. 1400 - coupon 100 - promotion 50 =
                // 1250.
                priceBagSaving = priceBagSaving - couponSaving - promotionSaving
                // Percentage of MRP saved, e.g. round(100 - 100 * 1250 / 2000) = round(37.5) = 38.
                val tradeDiscount = Math.round(100 - 100f * priceBagSaving / mrp)
                var size = ""
                val baseOptions = product.baseOptions
                var i = 0
                baseOptions?.let {
                    val optionCount = baseOptions.size
                    while (i < optionCount) {
                        // An option counts as the size option when its variantType equals the
                        // size_variant_option string resource; within it, the qualifier named by
                        // size_variant_name supplies the value, and the last match wins.
                        if (baseOptions[i] != null && UiUtils.getString(R.string.size_variant_option) == baseOptions[i].variantType) {
                            val qualifiers = baseOptions[i].selected?.variantOptionQualifiers
                            qualifiers?.let {
                                for (qualifier in qualifiers) {
                                    if (UiUtils.getString(R.string.size_variant_name) == qualifier.name) {
                                        size = qualifier.value ?: ""
                                    }
                                }
                            }
                        }
                        i += 1
                    }
                }
                it.append("{ProductId=").append(product.code).append(",")
                val tempString = "Price="
                it.append(tempString).append(priceBagSaving).append(",").append("TradeDiscount=").append(tradeDiscount).append(",").append("MRP=").append(mrp).append(",").append("Size=").append(size).append(",").append("CouponSaving=").append(couponSaving).append(",").append("PromotionSaving=").append(promotionSaving).append(",").append("Quantity=").append(cartAjio.quantity).append("},")
            }
            // Drops the comma written after the last entry's closing brace before the outer brace
            // is closed.
            if (it.isNotEmpty()) it.delete(it.length - 1, it.length)
            return@lb it.append("}").toString()
        }
        event["ListOfProduct"] = listOfProduct
        // TotalOrderValue comes from the tax-inclusive cart total.
        event["TotalOrderValue"] = cart.totalPriceWithTax.value.toString()
        event["TotalBagSaving"] = cart.totalBagSaving.toString()
        val deliveryFee = cart.deliveryCost
        var deliveryFeeValue = 0f
        if (deliveryFee != null && !TextUtils.isEmpty(deliveryFee.value)) {
            deliveryFeeValue = Utility.parseFloatValue(deliveryFee.value)
        }
        var multiItemSaving = 0f
        val entries = cart.entries
        // Bag promotion saving is the sum of every non-null entry's multi-item promotion amount.
        entries?.let {
            val size = entries.size
            var i = 0
            while (i < size) {
                if (entries[i] != null) {
                    multiItemSaving += Utility.parseFloatValue(entries[i].multiItemPromoAmt)
                }
                i++
            }
        }
        event["BagPromotionSaving"] = multiItemSaving.toString()
        // A cart with no voucher amount reports 0.0.
        val bagCouponSaving = if (cart.voucherAmount != null) 0f + Utility.parseFloatValue(cart.voucherAmount.value) else 0f
        event["BagCouponSaving"] = bagCouponSaving.toString()
        event["OrderId"] = cart.code
        // Only the first applied voucher's code is reported, or an empty string when there is
        // none.
        val couponIdApplied = cart.appliedVouchers?.firstOrNull()?.voucherCode ?: ""
        event["CouponIdApplied"] = couponIdApplied
        var deliveryFeeVal = ""
        // DeliveryFee is "Free" unless a delivery cost exists and parses above zero, e.g. "49" is
        // sent as "49.0".
        if (deliveryFee != null && deliveryFeeValue > 0) {
            deliveryFeeVal = deliveryFeeValue.toString()
        } else {
            deliveryFeeVal = "Free"
        }
        event["DeliveryFee"] = deliveryFeeVal

        pushCustomEvent(event)
    }


    /* setOrderDataGrinchEvents
    * To handle order success's event
    * */
    fun setOrderDataGrinchEvents(cartOrder: CartOrder?, pageType: String) {
        // Unlike the payment event, this is sent even for a null order, and then it carries only
        // Event, PageId, PageType, ListOfProduct and the keys pushCustomEvent adds.
        val event = mutableMapOf<String, String?>("Event" to "PageView")
        event["PageId"] = ""
        event["PageType"] = pageType
        val listOfProduct = StringBuilder().let lb@{
            it.append("{")
            if (cartOrder != null && cartOrder.entries != null) {
                val entries = cartOrder.entries
                entries?.let { orderEntries ->
                    for (cartEntry in orderEntries) {
                        var mrp = 0f
                        var priceBagSaving = 0f
                        val product = cartEntry.product
                        // Same per-entry rules as the payment event, with an added null check on
                        // basePrice before its value is read.
                        if (cartEntry.quantity != null && product != null && product.wasPriceData != null && cartEntry.basePrice != null && !TextUtils.isEmpty(cartEntry.basePrice.value)) {
                            mrp = Utility.parseFloatValue(product.wasPriceData?.value ?: "0") * cartEntry.quantity!!
                            priceBagSaving = Utility.parseFloatValue(cartEntry.basePrice.value) * cartEntry.quantity!!
                        }
                        var couponSaving = 0f
                        var promotionSaving = 0f
                        if (!TextUtils.isEmpty(cartEntry.voucherPromoAmt)) {
                            couponSaving = Utility.parseFloatValue(cartEntry.voucherPromoAmt)
                        }
                        if (!TextUtils.isEmpty(cartEntry.multiItemPromoAmt)) {
                            promotionSaving = Utility.parseFloatValue(cartEntry.multiItemPromoAmt)
                        }
                        priceBagSaving = priceBagSaving - couponSaving - promotionSaving
                        // Same trade discount formula as for the cart: the percentage of MRP left
                        // after the net price.
                        val tradeDiscount = Math.round(100 - 100f * priceBagSaving / mrp)
                        var size = ""
                        val baseOptions = product.baseOptions
                        baseOptions?.let {
                            val optionCount = baseOptions.size
                            var i = 0
                            while (i < optionCount) {
                                if (baseOptions[i] != null && UiUtils.getString(R.string.size_variant_option) == baseOptions[i].variantType) {
                                    val qualifiers = baseOptions[i].selected?.variantOptionQualifiers
                                    qualifiers?.let {
                                        for (qualifier in qualifiers) {
                                            if (UiUtils.getString(R.string.size_variant_name) == qualifier.name) {
                                                size = qualifier.value ?: ""
                                            }
                                        }
                                    }
                                }
                                i++
                            }
                        }
                        it.append("{ProductId=").append(product.code).append(",")
                        val tempString = "Price="
                        it.append(tempString).append(priceBagSaving).append(",").append("TradeDiscount=").append(tradeDiscount).append(",").append("MRP=").append(mrp).append(",").append("Size=").append(size).append(",").append("CouponSaving=").append(couponSaving).append(",").append("PromotionSaving=").append(promotionSaving).append(",").append("Quantity=").append(cartEntry.quantity).append("},")
                    }
                }
            }
            // Removes the comma after the last entry before the outer brace is closed.
            if (it.isNotEmpty()) it.delete(it.length - 1, it.length)
            return@lb it.append("}").toString()

        }
        event["ListOfProduct"] = listOfProduct
        if (cartOrder != null) {
            cartOrder.totalBag
            // TotalBagSaving is added only when it is positive, so orders without bag savings omit
            // the key.
            if (cartOrder.totalBagSaving > 0) {
                event["TotalBagSaving"] = cartOrder.totalBagSaving.toString()
            }
            var multiItemSaving = 0f
            val entries = cartOrder.entries
            entries?.let {
                for (i in entries.indices) {
                    if (entries[i] != null) {
                        // Sums the multi-item promotion amounts of all non-null order entries into
                        // BagPromotionSaving.
                        multiItemSaving += Utility.parseFloatValue(entries[i].multiItemPromoAmt)
                    }
                }
            }
            event["BagPromotionSaving"] = multiItemSaving.toString()
            val bagCouponSaving = if (cartOrder.voucherAmount != null) Utility.parseFloatValue(cartOrder.voucherAmount.value) + 0f else 0f
            event["BagCouponSaving"] = bagCouponSaving.toString()
            event["OrderId"] = cartOrder.code
            // Reports the first applied voucher's code, or an empty string when the list is null
            // or empty.
            val couponIdApplied = if (!cartOrder.appliedVouchers.isNullOrEmpty()) cartOrder.appliedVouchers[0].voucherCode else ""
            event["CouponIdApplied"] = couponIdApplied
            val giftWrapFee = 0f
            val giftWrapCharges = cartOrder.giftWrapCharges
            if (giftWrapCharges != null) {
                giftWrapFee + Utility.parseFloatValue(giftWrapCharges.value)
            }
            var totalTax = 0f
            val totaltax = cartOrder.totalTax
            if (totaltax != null) {
                totalTax = Utility.parseFloatValue(totaltax.value)
            }
            var deliveryFeeValue = 0f
            val deliveryFee = cartOrder.deliveryCost
            if (deliveryFee != null) {
                deliveryFeeValue = Utility.parseFloatValue(deliveryFee.value)
            }
            // The same "Free" rule as in the payment event: only a positive parsed delivery cost
            // is sent as a number.
            event["DeliveryFee"] = if (deliveryFee != null && deliveryFeeValue > 0) deliveryFeeValue.toString() else "Free"

            val totalPrice = cartOrder.totalPriceWithTax
            // TotalOrderValue is added only when the total has a non-empty formatted value, but
            // the raw value is what gets sent.
            if (totalPrice != null && !TextUtils.isEmpty(totalPrice.formattedValue)) {
                event["TotalOrderValue"] = totalPrice.value.toString()
            }
        }
        pushCustomEvent(event)
    }


}
