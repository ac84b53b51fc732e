package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Product.Product

/**
 * Sends the app's Firebase Analytics events: named events with their bundle, product events
 * (view, click, closet and wishlist moves) and cart entry events with the applied coupons and
 * promotions.
 */
open class FirebaseEvents {

    private val analytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(AJIOApplication.getContext())

    fun sendEvent(eventName: String, bundle: Bundle?) {
        analytics.logEvent(eventName, bundle)
    }

    /**
     * [quantity] is the number of items the event is about (1 for a click or wishlist add, 2 for
     * the events that count a product twice, as the callers pass it).
     */
    fun pushProductEvent(eventName: String, product: Product?, quantity: Int) {
        if (product == null) {
            return
        }
        val bundle = productBundle(product)
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        sendEvent(eventName, bundle)
    }

    fun pushCartEvent(
        eventName: String,
        entry: CartEntry?,
        appliedVouchers: List<Coupon>?,
        appliedProductPromotions: List<CartPromotion>?
    ) {
        if (entry == null) {
            return
        }
        val bundle = entry.product?.let { productBundle(it) } ?: Bundle()
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, (entry.quantity ?: 0).toLong())
        entry.totalPrice?.value?.toDoubleOrNull()?.let { bundle.putDouble(FirebaseAnalytics.Param.VALUE, it) }
        val coupons = appliedVouchers?.mapNotNull { it.voucherCode }.orEmpty()
        if (coupons.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.COUPON, coupons.joinToString(","))
        }
        val promotions = appliedProductPromotions?.mapNotNull { it.description }.orEmpty()
        if (promotions.isNotEmpty()) {
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotions.joinToString(","))
        }
        sendEvent(eventName, bundle)
    }

    /** The app open that the home screen sends itself when it is started from a link or push. */
    fun sendManualAppOpenEvent() {
        sendEvent(FirebaseAnalytics.Event.APP_OPEN, Bundle().apply { putString("open_type", "manual") })
    }

    /** Marks the user of the image quality A/B test when the product page adds to the bag. */
    fun imageQualityAB() {
        sendEvent("image_quality_ab", Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "pdp") })
    }

    /** Marks the user of the proceed-to-shipping A/B test when the bag moves on with [itemCount] items. */
    fun proceedToShippingAb(itemCount: Int) {
        sendEvent("proceed_to_shipping_ab", Bundle().apply { putLong(FirebaseAnalytics.Param.QUANTITY, itemCount.toLong()) })
    }

    private fun productBundle(product: Product): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.code)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
        product.price?.value?.toDoubleOrNull()?.let { bundle.putDouble(FirebaseAnalytics.Param.PRICE, it) }
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, product.price?.currencyIso ?: "INR")
        return bundle
    }

    /** The platform user property, set again each time the remote config is activated. */
    fun setPlatform() {
        analytics.setUserProperty("platform", "android")
    }

    /** The experiment bucket the remote config puts this user in, as a user property. */
    fun updatePDPUserExperiment() {
        analytics.setUserProperty(
            ConfigConstants.FIREBASE_EXPERIMENT,
            ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString(ConfigConstants.FIREBASE_EXPERIMENT)
        )
    }

    /** The notification bucket: kept for the home screen's experiment event and sent as a user property. */
    fun updateNotificationVariant() {
        val variant = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getString(ConfigConstants.FIREBASE_NOTIFICATION_VARIANT_KEY)
        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), ConfigConstants.FIREBASE_NOTIFICATION_VARIANT_KEY, variant)
        analytics.setUserProperty(ConfigConstants.FIREBASE_NOTIFICATION_VARIANT_KEY, variant)
    }

    /** The hours between notifications the remote config sets, as a user property. */
    fun updateFreqHours() {
        val hours = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getLong(ConfigConstants.NOTIFICATION_FREQ_HOURS)
        analytics.setUserProperty(ConfigConstants.NOTIFICATION_FREQ_HOURS, hours.toString())
    }

    companion object {
        private val INSTANCE: FirebaseEvents by lazy { FirebaseEvents() }

        val instance: FirebaseEvents
            @JvmName("instanceValue") get() = INSTANCE

        @JvmStatic
        fun getInstance(): FirebaseEvents = INSTANCE
    }
}
