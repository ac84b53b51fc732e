/*
 * Logs Facebook app events through one AppEventsLogger built lazily from the application context.
 * Content view, add to cart and add to wishlist all go through log(), which sends the product code
 * with a fixed product type and INR currency. Product search sends only the search string. The
 * companion's initialize() starts the SDK when it is not yet initialized.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData

/**
 * The Facebook app events ([com.vallelia.ajio.analytics.AnalyticsManager.fb]): product views,
 * searches, add to cart and add to wishlist, each logged with the product and price given.
 */
class FacebookSDKHelper {

    /**
     * The logger is built on the first logged event, not when the helper is constructed.
     */
    private val logger: AppEventsLogger by lazy { AppEventsLogger.newLogger(AJIOApplication.getContext()) }

    fun contentView(data: AnalyticsData) = log(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, data)

    fun addToCart(data: AnalyticsData) = log(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, data)

    fun addToWishlistEvent(data: AnalyticsData) = log(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, data)

    fun productSearch(data: AnalyticsData) {
        val params = Bundle()
        // A null search string is sent as an empty string, so the parameter is never omitted.
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, data.searchString ?: "")
        logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params)
    }

    private fun log(eventName: String, data: AnalyticsData) {
        val params = Bundle()
        // A missing product code is sent as an empty content id.
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, data.productCode ?: "")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        // The price becomes the event's value only when it parses as a number. For example,
        // "1299.0" gives 1299.0 and uses the value overload. A null price or "Rs 1299" falls back
        // to the overload without a value.
        val price = data.price?.toString()?.toDoubleOrNull()
        if (price != null) logger.logEvent(eventName, price, params) else logger.logEvent(eventName, params)
    }

    companion object {
        /** Starts the Facebook SDK once, with the application's context. */
        @JvmStatic
        fun initialize() {
            // This guard makes repeated calls do nothing once the SDK is initialized.
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(AJIOApplication.getContext())
            }
        }
    }
}
