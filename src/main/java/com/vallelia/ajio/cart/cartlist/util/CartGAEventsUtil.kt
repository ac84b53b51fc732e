/*
 * Builds analytics payloads for the shopping bag screen from the cart state held in a
 * NewCartViewModel, and passes them to the senders reached through the AnalyticsManager singleton.
 * Each public method fills a fresh Bundle from cartViewModel.cart, the out-of-stock list and
 * related view-model fields, then makes one push call on the custom, enhanced-ecommerce, GTM or
 * Facebook event objects. Values are read at call time, so a null cart yields zeros, "NA" strings
 * or omitted keys rather than failures in most methods. Some methods use previous-screen values
 * cached at construction, while others read them through AnalyticsHelper at send time.
 * addConvenienceFeeAmounts is a shared step that appends fee amounts to the open-screen and
 * confirm-order bundles.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.FbEventContentData
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletUtils
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.safeLet
import unnamed.AnalyticsHelper

/**
 * Holds no cart state of its own; every method reads the supplied view model, so one instance can
 * serve repeated events as the cart changes.
 */
class CartGAEventsUtil(val cartViewModel: NewCartViewModel) {
    /**
     * Both event objects are fetched from the singleton once and reused by every method below.
     */
    private val customEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    private val eeCommerceEventsRevamp: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    /**
     * These two values are captured only when this object is created, so methods that use them
     * send the screen that preceded construction, even if the tracker's value changes later.
     */
    private val prevScreen: String = eeCommerceEventsRevamp.prevScreen
    private val prevScreenType: String = eeCommerceEventsRevamp.prevScreenType

    /**
     * Reports a tap on a product in the closet list, passing position straight through. It reads
     * the previous-screen values from the tracker at call time rather than from the cached fields.
     */
    fun pushEEProductSelectEvent(clickedProduct: Product?, position: Int) {
        eeCommerceEventsRevamp.pushEEProductSelect(
            clickedProduct,
            position,
            eeCommerceEventsRevamp.EE_SELECT_ITEM,
            "Closet List",
            null,
            "closet screen",
            false,
            eeCommerceEventsRevamp.prevScreen,
            "closet screen",
            null,
            eeCommerceEventsRevamp.prevScreenType
        )
    }


    /**
     * Adds each fee amount only when both the fee component and that amount exist, so absent fees
     * leave their keys out of the bundle instead of writing zero. netAmount fills the actual-fee
     * keys and amount fills the slashed-fee keys; RVP has only a net amount.
     */
    private fun addConvenienceFeeAmounts(bundle: Bundle) {
        val cart = cartViewModel.cart
        var fee: ConvenienceFee? = null
        if (cart != null) {
            fee = cart.convenienceFee
        }
        if (fee != null) {
            val delivery = fee.delivery
            if (delivery != null) {
                if (delivery.netAmount != null) {
                    val deliveryFee = CartUtils.getValueForEvent(delivery.netAmount)
                    bundle.putDouble(customEventsRevamp.SV_EP_DELIVERY_FEE, deliveryFee)
                }
                if (delivery.amount != null) {
                    val deliverySlashedFee = CartUtils.getValueForEvent(delivery.amount)
                    bundle.putDouble(customEventsRevamp.SV_EP_DELIVERY_SLASHED_FEE, deliverySlashedFee)
                }
            }
            val RVP = fee.rvp
            if (RVP != null && RVP.netAmount != null) {
                val rvpFee = CartUtils.getValueForEvent(RVP.netAmount)
                bundle.putDouble(customEventsRevamp.SV_EP_RVP_FEE, rvpFee)
            }
            val COD = fee.cod
            if (COD != null) {
                if (COD.netAmount != null) {
                    val codFee = CartUtils.getValueForEvent(COD.netAmount)
                    bundle.putDouble(customEventsRevamp.SV_EP_COD_FEE_ACTUAL, codFee)
                }
                if (COD.amount != null) {
                    val codSlashedFee = CartUtils.getValueForEvent(COD.amount)
                    bundle.putDouble(customEventsRevamp.SV_EP_COD_FEE_SLASHED, codSlashedFee)
                }
            }
        }
    }

    /**
     * The cart argument supplies only the age, and a null age is sent as an empty string;
     * contains_store is computed from the view model's cart, not from the argument.
     */
    fun sendOOSEvent(action: String, cart: Cart?, cartSkusId: String) {
        val bundle = Bundle()
        bundle.putString(customEventsRevamp.SV_EP_OOS_SKU, cartSkusId)
        bundle.putString("reason_to_remove", "oos")
        bundle.putString("cart_age", if (cart?.age != null) cart.age else "")
        bundle.putString(
            "contains_store",
            GAEcommerceEvents.getContainsStoreForCartEntry(cartViewModel.cart?.entries)
        )
        customEventsRevamp.newPushCustomEvent(
            "clear oos items interactions",
            action,
            "",
            "bag_interaction",
            "clear oos items screen",
            "clear oos items screen",
            AnalyticsHelper.prevScreenOf(AnalyticsManager.Companion),
            bundle,
            AnalyticsHelper.prevScreenTypeOf(AnalyticsManager.Companion)
        )
    }

    /**
     * Sends the bag open-screen event with totals, counts, promotion text, product ids and fee
     * amounts, after firing the ad cart-view event.
     */
    fun pushOpenScreenEvent() {
        val bundle = Bundle()
        // Empty only when there are no out-of-stock items, no products awaiting update and the
        // value limit is not exceeded; any one of the three gives "OutOfStock", including the
        // value-limit case.
        val ctaDisable: String = if (cartViewModel.oosInventoryProduct.isEmpty()
            && cartViewModel.productsToBeUpdated.isEmpty()
            && !cartViewModel.cartValueLimitExceeded
        ) {
            ""
        } else {
            "OutOfStock"
        }
        bundle.putString(customEventsRevamp.SV_EP_CTA_DISABLE, ctaDisable)
        // Promotion text is taken from the first applied promotion only, and only when it has
        // voucher messages; otherwise both keys become "NA". The description is sent as-is and may
        // be null even when messages exist.
        if (cartViewModel.cart?.appliedProductPromotions != null
            && cartViewModel.cart?.appliedProductPromotions?.getOrNull(0)?.voucherMessages != null
        ) {
            bundle.putString(
                customEventsRevamp.SV_EP_PROMO_PRE_APLD,
                cartViewModel.cart?.appliedProductPromotions?.get(0)?.description
            )
            bundle.putString(
                customEventsRevamp.SV_EP_PROMO_MSG,
                cartViewModel.cart?.appliedProductPromotions?.get(0)?.voucherMessages
            )
        } else {
            bundle.putString(customEventsRevamp.SV_EP_PROMO_PRE_APLD, "NA")
            bundle.putString(customEventsRevamp.SV_EP_PROMO_MSG, "NA")
        }
        // Counts in-cart entries plus out-of-stock items: 3 entries and 2 out-of-stock products
        // give item_count 5 and oos_count 2.
        bundle.putInt(
            "item_count",
            (cartViewModel.cart?.entries?.size ?: 0) + cartViewModel.oosInventoryProduct.size
        )
        bundle.putInt("oos_count", cartViewModel.oosInventoryProduct.size)
        // A missing delivery cost sends 0.0, but a present value that does not parse as a number
        // leaves the key out entirely.
        if (cartViewModel.cart?.deliveryCost?.value != null) {
            cartViewModel.cart?.apply {
                deliveryCost?.value?.toDoubleOrNull()?.let {
                    bundle.putDouble(customEventsRevamp.SHIPPING_CHARGES, it)
                }
            }
        } else {
            bundle.putDouble(customEventsRevamp.SHIPPING_CHARGES, 0.0)
        }
        if (cartViewModel.cart != null) {
            cartViewModel.cart?.apply {
                totalSaving?.let { ts ->
                    ts.value?.let {
                        bundle.putDouble("total_savings", it.toDouble())
                    }
                }
            }
        }
        // Falls back to 0.0 when either the cart or its bag total is null.
        bundle.putDouble("bag_total", cartViewModel.cart?.bagTotal?.toDouble() ?: 0.0)
        // The same parsed total feeds three keys; if the value is missing or not numeric, none of
        // the three is added.
        cartViewModel.cart?.totalPriceWithTax?.value?.toDoubleOrNull()?.let {
            bundle.putDouble("amount_payable", it)
            bundle.putDouble("cart_value", it)
            bundle.putDouble("ecomm_total_value", it)
        }
        if (cartViewModel.cart != null) {
            cartViewModel.cart?.apply {
                voucherAmount?.let { ts ->
                    ts.value?.toDoubleOrNull()?.let {
                        bundle.putDouble("coupon_savings", it)
                    }
                }
            }
        }
        if (cartViewModel.cart != null) {
            cartViewModel.cart?.apply {
                age?.let { ts ->
                    bundle.putString(customEventsRevamp.SV_EP_AGE, ts)
                }
            }
        }
        bundle.putString(
            customEventsRevamp.SV_EP_OOS_SKU,
            CartUtils.getCartSkusIds(cartViewModel.oosInventoryProduct)
        )
        bundle.putString("ecomm_pageType", "cart")

        // ids and eventProductArrayList stay index-aligned: entries without a product are skipped
        // in both, and a product with a null code adds "" to ids.
        val ids = ArrayList<String>()
        val eventProductArrayList = ArrayList<Product>()
        if (cartViewModel.cart != null && cartViewModel.cart?.entries != null) {
            cartViewModel.cart?.entries?.forEach { cartEntry ->
                if (cartEntry.product != null) {
                    ids.add(
                        if (cartEntry.product.code == null) "" else cartEntry.product.code
                    )
                    eventProductArrayList.add(cartEntry.product)
                }
            }
        }
        // The id list is sent as a JSON array string, for example ["A1","","B2"].
        bundle.putString("ecomm_prodid", Gson().toJson(ids))
        bundle.putString(
            "contains_store",
            GAEcommerceEvents.getContainsStoreForCartEntry(cartViewModel.cart?.entries)
        )
        bundle.putInt("number_of_items_on_cart", cartViewModel.cart?.totalUnitCount ?: 0)
        // The ad event receives the same in-cart products collected above; out-of-stock items are
        // not included.
        JioAdsUtil.fireCartViewEvent(eventProductArrayList)
        // Fee amounts are appended last, just before the bundle is pushed.
        addConvenienceFeeAmounts(bundle)
        AnalyticsHelper.pushOpenScreen(AnalyticsManager.Companion, "bag screen", bundle)
    }

    /**
     * Screen-view counterpart of the open-screen event, using the same CTA and promotion rules but
     * fewer fields and the previous-screen values cached at construction.
     */
    fun pushScreenViewEvent() {
        val bundle = Bundle()
        // Same three-way rule as in pushOpenScreenEvent: any out-of-stock item, pending update or
        // exceeded value limit gives "OutOfStock".
        val ctaDisable: String = if (cartViewModel.oosInventoryProduct.isEmpty() && cartViewModel.productsToBeUpdated.isEmpty() && !cartViewModel.cartValueLimitExceeded) "" else "OutOfStock"

        bundle.putString(customEventsRevamp.SV_EP_CTA_DISABLE, ctaDisable)
        if (cartViewModel.cart?.appliedProductPromotions != null
            && cartViewModel.cart?.appliedProductPromotions?.getOrNull(0)?.voucherMessages != null
        ) {
            bundle.putString(
                customEventsRevamp.SV_EP_PROMO_PRE_APLD,
                cartViewModel.cart?.appliedProductPromotions?.get(0)?.description
            )
            bundle.putString(
                customEventsRevamp.SV_EP_PROMO_MSG,
                cartViewModel.cart?.appliedProductPromotions?.get(0)?.voucherMessages
            )
        } else {
            bundle.putString(customEventsRevamp.SV_EP_PROMO_PRE_APLD, "NA")
            bundle.putString(customEventsRevamp.SV_EP_PROMO_MSG, "NA")
        }
        // Both this key and NUMBER_OF_ITEMS carry entries plus out-of-stock items, while
        // NUMBER_OF_PRODUCTS below counts in-cart entries only.
        bundle.putInt(
            customEventsRevamp.SV_EP_PRDT_AVL,
            (cartViewModel.cart?.entries?.size ?: 0) + cartViewModel.oosInventoryProduct.size
        )
        bundle.putInt(
            customEventsRevamp.NUMBER_OF_ITEMS,
            (cartViewModel.cart?.entries?.size ?: 0) + cartViewModel.oosInventoryProduct.size
        )
        bundle.putInt(customEventsRevamp.NUMBER_OF_SIZE_OOS, cartViewModel.oosInventoryProduct.size)
        // Shipping is sent here as the raw string, or null, unlike the parsed double in the
        // open-screen event.
        bundle.putString(customEventsRevamp.SHIPPING_CHARGES, cartViewModel.cart?.deliveryCost?.value)
        bundle.putInt(customEventsRevamp.NUMBER_OF_PRODUCTS, cartViewModel.cart?.entries?.size ?: 0)
        bundle.putString(
            "contains_store",
            GAEcommerceEvents.getContainsStoreForCartEntry(cartViewModel.cart?.entries)
        )

        customEventsRevamp.newPushCustomScreenView(
            "bag screen",
            "bag screen",
            prevScreen,
            bundle,
            prevScreenType
        )
    }

    /**
     * The default-address flag is added only when the cart has a delivery address; the delivery
     * estimate is stored even when null.
     */
    fun sendChangeAddressEvent(estimateDateForEDD: String?) {
        val bundle = Bundle()
        val cart = cartViewModel.cart
        cart?.deliveryAddress?.let { deliveryAddress ->
            bundle.putBoolean(customEventsRevamp.SV_EP_DEF_ADD, deliveryAddress.isDefaultAddress)
        }
        bundle.putString(customEventsRevamp.SV_ESTIMATE_DELIVERY_DATE, estimateDateForEDD)

        customEventsRevamp.newPushCustomEvent(
            "bag interactions", "change click", "",
            "bag_interaction", "bag screen", "bag screen",
            AnalyticsHelper.prevScreenOf(AnalyticsManager.Companion),
            bundle, AnalyticsHelper.prevScreenTypeOf(AnalyticsManager.Companion)
        )
    }

    /**
     * Sends the "bag update" breakdown with totals, counts, delivery estimate, user status and,
     * when enabled, wallet selections.
     */
    fun pushScreenBreakupEvent(
        userStatus: String,
        cartSkuId: String,
        estimateDateForEDD: String?
    ) {
        // Without a cart or its entry list no event is sent; past this point the cart is known to
        // be non-null.
        if (cartViewModel.cart?.entries == null) {
            return
        }

        val bundle = Bundle()
        // The delivery fee is sent as its raw string value, and only when that value exists.
        if (cartViewModel.cart?.convenienceFee?.delivery?.netAmount?.value != null) {
            cartViewModel.cart?.apply {
                bundle.putString(
                    customEventsRevamp.SV_EP_DELIVERY_FEE,
                    convenienceFee?.delivery?.netAmount?.value
                )
            }
        }
        // Rendered through a string template, so the value is the string form of totalBagSaving,
        // not a number.
        bundle.putString("total_savings", "${cartViewModel.cart?.totalBagSaving}")
        // Sent as a float here, whereas the open-screen event sends bag_total as a double.
        bundle.putFloat("bag_total", cartViewModel.cart?.bagTotal ?: 0.0f)
        cartViewModel.cart?.apply {
            voucherAmount?.value?.let {
                bundle.putString("coupon_savings", it)
            }
        }
        bundle.putString("cart_value", cartViewModel.cart?.totalPriceWithTax?.value)

        bundle.putInt(
            "item_count",
            (cartViewModel.cart?.entries?.size ?: 0) + cartViewModel.oosInventoryProduct.size
        )
        bundle.putInt("number_of_items_on_cart", cartViewModel.cart?.totalUnitCount ?: 0)
        bundle.putInt("oos_count", cartViewModel.oosInventoryProduct.size)
        bundle.putString(customEventsRevamp.SV_EP_OOS_SKU, cartSkuId)
        bundle.putString(customEventsRevamp.SV_ESTIMATE_DELIVERY_DATE, estimateDateForEDD)
        bundle.putString(customEventsRevamp.USER_STATUS, userStatus)
        bundle.putString(
            "contains_store",
            GAEcommerceEvents.getContainsStoreForCartEntry(cartViewModel.cart?.entries)
        )
        // Fraud status and wallet fields are added only when the internal wallet feature is on.
        // Fraud status defaults to false, and each wallet key is added only when CartUtils returns
        // a value for that wallet name.
        if (AppUtils.isCartAPIInternalWalletEnabled()) {
            if (cartViewModel.cart != null) bundle.putBoolean(
                customEventsRevamp.USER_FRAUD_STATUS,
                cartViewModel.cart?.isOtpValidationRequired ?: false
            )
            CartUtils.getSelectedWalletInfo("RELIANCE_ONE_WALLET", cartViewModel.cart)?.let {
                bundle.putString(customEventsRevamp.CM_EP_RONE, it)
            }
            CartUtils.getSelectedWalletInfo("MAHA_CASHBACK", cartViewModel.cart)?.let {
                bundle.putString(customEventsRevamp.CM_EP_MAHACASHBACK, it)
            }
            CartUtils.getSelectedWalletInfo("AJIO_CASH_WALLET", cartViewModel.cart)?.let {
                bundle.putString(customEventsRevamp.CM_EP_AJIO_WALLET, it)
            }
            CartUtils.getSelectedWalletInfo("TAARA_WALLET", cartViewModel.cart)?.let {
                bundle.putString(customEventsRevamp.CM_EP_TAARA, it)
            }
        }

        customEventsRevamp.newPushCustomEvent(
            "bag interactions", "bag update", "",
            "bag_interaction",
            "bag screen", "bag screen",
            AnalyticsHelper.prevScreenOf(AnalyticsManager.Companion),
            bundle, AnalyticsHelper.prevScreenTypeOf(AnalyticsManager.Companion)
        )
    }

    /**
     * Reports the ids and ages of every bag item, in-cart and out-of-stock, as the action and
     * label of one custom event.
     */
    fun sendBagLoadEventForCartItemAge() {
        val oosSkuId = CartUtils.getCartSkusIds(cartViewModel.oosInventoryProduct)
        val oosItemAge = CartUtils.getItemAgeList(cartViewModel.oosInventoryProduct)
        var cartSkusId: String? = CartUtils.getCartSkusIds(cartViewModel.cart?.entries)
        val cartItemAge = CartUtils.getItemAgeList(cartViewModel.cart?.entries)
        val bundle = Bundle()
        bundle.putString(customEventsRevamp.SV_EP_OOS_SKU, oosSkuId)
        // A null cart or null age is sent as an empty string.
        bundle.putString("cart_age", if (cartViewModel.cart?.age != null) cartViewModel.cart?.age else "")
        bundle.putString(
            "contains_store",
            GAEcommerceEvents.getContainsStoreForCartEntry(cartViewModel.cart?.entries)
        )


        // In-cart ids come first and out-of-stock ids are appended with a comma through
        // AnalyticsHelper.join; with no in-cart ids the out-of-stock ids are used alone, and with
        // no out-of-stock ids the in-cart list is left unchanged.
        if (!oosSkuId.isNullOrEmpty()) {
            if (!cartSkusId.isNullOrEmpty()) {
                cartSkusId = AnalyticsHelper.join(cartSkusId, ",", oosSkuId)
            } else {
                cartSkusId = oosSkuId
            }
        }
        // Ages are merged under the same rule as the ids, in the same order, so the two lists line
        // up.
        var cartItemAgeAttr: String? = cartItemAge
        if (!oosItemAge.isNullOrEmpty()) {
            cartItemAgeAttr = if (!cartItemAge.isNullOrEmpty()) {
                AnalyticsHelper.join(cartItemAge, ",", oosItemAge)
            } else {
                oosItemAge
            }
        }

        customEventsRevamp.newPushCustomEvent(
            "bag interactions - item age",
            cartSkusId,
            cartItemAgeAttr,
            "bag_interaction", "bag screen", "bag screen",
            AnalyticsHelper.prevScreenOf(AnalyticsManager.Companion),
            bundle, AnalyticsHelper.prevScreenTypeOf(AnalyticsManager.Companion)
        )
    }



    /**
     * Must be called only while the cart has an applied voucher whose code is non-null; a null
     * there makes the non-null assertion throw.
     */
    fun pushDeleteCouponEvent() {
        val bundle = Bundle()
        bundle.putString(customEventsRevamp.COUPON_CODE, cartViewModel.cart?.appliedVouchers?.get(0)?.voucherCode!!)
        bundle.putString(customEventsRevamp.COUPON_TYPE, "selected")
        customEventsRevamp.newPushCustomEvent(
            customEventsRevamp.EC_COUPON_INTERACTIONS,
            "remove",
            null,
            "coupon_remove",
            "bag screen",
            "bag screen",
            prevScreen,
            bundle,
            prevScreenType
        )
    }

    /**
     * The entry point chooses the category: exactly "ProceedPayment" gives the auto-load category,
     * and any other value, including an empty one, gives manual load. The percentage is sent as a
     * string.
     */
    fun rvpHalfCardLoadEvent(entryPoint: String, rule: String, message: String, rvpPercent: Int) {
        val bundle = Bundle()
        bundle.putString("rvp_percent", rvpPercent.toString())
        if ("ProceedPayment" == entryPoint) {
            customEventsRevamp.newPushCustomEvent(
                "rvp alert halfcut screen - auto load",
                rule,
                message,
                "RVP_fraud_engine_response",
                "bag screen",
                "bag screen",
                prevScreen,
                bundle,
                prevScreenType
            )
        } else {
            customEventsRevamp.newPushCustomEvent(
                "rvp alert halfcut screen - manual load",
                rule, message,
                "RVP_fraud_engine_response",
                "bag screen",
                "bag screen",
                prevScreen,
                bundle,
                prevScreenType
            )
        }
    }


    /**
     * Fires only when the cart's PROFILE_HEALTH has both a rule and a message and its action is
     * not "NO_ACTION"; the event carries no bundle.
     */
    fun pushRvpEvent() {
        if (cartViewModel.cart?.getPROFILE_HEALTH() != null) {
            cartViewModel.cart?.getPROFILE_HEALTH()?.rule?.let { rule ->
                if ("NO_ACTION" == cartViewModel.cart?.getPROFILE_HEALTH()?.action) {
                    // This return exits pushRvpEvent itself, not just the let block, so nothing is
                    // sent.
                    return
                }
                cartViewModel.cart?.getPROFILE_HEALTH()?.message?.let { message ->
                    customEventsRevamp.newPushCustomEvent(
                        "fraud engine", rule, message,
                        "RVP_fraud_engine_response", "bag screen", "bag screen", prevScreen, null, prevScreenType
                    )
                }
            }
        }
    }


    /**
     * When the cart has internal wallets, the empty bundle is replaced by the one built by
     * CartInternalWalletUtils from those wallets and the selected views.
     */
    fun sendConfirmOrderEvent() {
        var bundle = Bundle()
        cartViewModel.cart?.internalWallets?.let { internalWalletInfoArrayList ->
            bundle = CartInternalWalletUtils.prepareInternalWalletEventBundle(
                internalWalletInfoArrayList,
                cartViewModel.internalWalletSelectedViews
            )
        }

        // Fees are added after the possible replacement so they land in the bundle that is
        // actually sent; adding them earlier would lose them.
        addConvenienceFeeAmounts(bundle)
        AnalyticsManager.getInstance().gtmEvents.pushCartInteractionsEvent(
            "Show single page checkout Screen", "Confirm order Button", "buttonTap",
            "bag screen", "buttonTap", bundle
        )
    }

    /**
     * Reports the address loaded on the bag, with out-of-stock and non-deliverable counts that
     * CartUtils derives from the delivery estimate result.
     */
    fun fireEDDActivationEvent(
        defaultAddress: Boolean,
        estimateDateForEDD: String?,
        eddResult: EddResult?
    ) {
        val bundle = Bundle()
        bundle.putBoolean(customEventsRevamp.SV_EP_DEF_ADD, defaultAddress)
        bundle.putString(customEventsRevamp.SV_ESTIMATE_DELIVERY_DATE, estimateDateForEDD)
        bundle.putInt(
            "oos_count",
            CartUtils.getOOSCount(eddResult)
        )
        bundle.putInt(
            customEventsRevamp.SV_EP_NON_DELIVERABLE_COUNT,
            CartUtils.getNonDeliverableCount(
                eddResult
            )
        )
        customEventsRevamp.newPushCustomEvent(
            "bag interactions", "address loaded on bag", "",
            "address_loaded_on_bag",
            "bag screen", "bag screen",
            AnalyticsHelper.prevScreenOf(AnalyticsManager.Companion),
            bundle,
            AnalyticsHelper.prevScreenTypeOf(AnalyticsManager.Companion)
        )
    }

    /**
     * Runs only when the after-cart luxe flag is off and both ratings flags are on. It sends one
     * ratings event per entry that has both an average rating and a rating count; entries missing
     * either are skipped.
     */
    fun addSelectedProductForRatingsGA() {
        if (!LuxeUtil.isAfterCartLuxEnabled() && ConfigUtils.isRatingsReviewEnabled() && ConfigUtils.isCartRatingsEnabled()) {
            cartViewModel.cart?.let { cart ->
                cart.entries.forEach { cartEntry ->
                    cartEntry.apply {
                        safeLet(averageRating, numUserRatings) { rating, value ->
                            AnalyticsManager.getInstance().newCustomEventsRevamp.pushUserRatings(rating, value, "bag screen")
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed event carrying no cart data; the caller decides when savings are non-zero.
     */
    fun triggerEventForNonCartSavings() {
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "bag interactions", "non_zero_cart_savings",
            "non zero cart savings", null, "bag screen"
        )
    }

    /**
     * Sends a Facebook add-to-wishlist event for a product moved to the closet, and does nothing
     * when the product is null.
     */
    fun sendFBEvents(addToClosetProduct: Product?) {
        if (addToClosetProduct == null) {
            return
        }
        val fbEventContentDataList = ArrayList<FbEventContentData>()
        // One content item: the product code, or "" when null, with quantity 1.
        fbEventContentDataList.add(
            FbEventContentData(
                if (addToClosetProduct.code != null) addToClosetProduct.code else "",
                1
            )
        )

        // "0.0" when the price object is null or its value is empty; otherwise the value string is
        // passed unchanged.
        val price = if (addToClosetProduct.price != null) if (TextUtils.isEmpty(
                addToClosetProduct.price.value
            )
        ) "0.0" else addToClosetProduct.price.value else "0.0"
        // Prefers the colour-variant brand, falls back to the product's own brand, and stays null
        // when neither exists.
        var brand: String? = null
        if (addToClosetProduct.getFnlColorVariantData() != null && addToClosetProduct.getFnlColorVariantData().brandName != null) {
            brand = addToClosetProduct.getFnlColorVariantData().brandName
        } else if (addToClosetProduct.brandName != null) {
            brand = addToClosetProduct.brandName
        }
        AnalyticsManager.getInstance().fb.addToWishlistEvent(
            AnalyticsData.Builder()
                .productCode(if (addToClosetProduct.baseProduct != null) addToClosetProduct.baseProduct else "")
                .price(price).setBrand(brand).setCatalogId(addToClosetProduct.getCatalog())
                .fbContentData(fbEventContentDataList).build()
        )

    }

    /**
     * Counts cart entries with low stock and reports that count and the lowest stock level on the
     * given screen.
     */
    fun triggerShowXLeftInventoryEvent(screenName: String, cartItems: List<Any?>?) {
        try {
            // Only CartEntry objects are kept, so other row types in the list are ignored; with no
            // entries left no event is sent.
            val newCartEntryList = ArrayList<Any?>()
            if (cartItems != null) {
                for (entity in cartItems) {
                    if (entity is CartEntry) {
                        newCartEntryList.add(entity)
                    }
                }
            }
            if (newCartEntryList.isEmpty()) {
                return
            }
            // For stock levels 2, 5 and 8 with a configured limit of 5, the count is 2 (at or
            // below the limit) and the lowest value is 2.
            var likNoItem = 0
            var leastItem = Int.MAX_VALUE
            for (item in newCartEntryList) {
                if ((item as CartEntry).inventoryQty.toInt() <= ConfigUtils.maxLimitForShowLowInventoryLabel()
                ) {
                    likNoItem++
                }
                if (item.inventoryQty.toInt() < leastItem) {
                    leastItem = item.inventoryQty.toInt()
                }
            }
            // Both numbers are sent as strings.
            val bundle = Bundle()
            bundle.putString(
                "Number_of_item_with_low_inventory",
                likNoItem.toString()
            )
            bundle.putString("lowest_inventory_value", leastItem.toString())
            // Any exception thrown while filtering, counting or sending is caught below, and no
            // event goes out.
            AnalyticsManager.getInstance().gtmEvents.showXLeftInventoryEvent(
                screenName,
                "low_inventory_on_cart",
                "bag interaction",
                "cart_low_inventory",
                AnalyticsData.Builder().bundle(bundle).build()
            )
        } catch (ex: Exception) {
            // analytics failures are ignored
        }
    }
}
