package com.vallelia.ajio.launch.utils

import android.os.Bundle
import com.affise.attribution.events.predefined.OrderEvent
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.AnalyticsHelper

/**
 * Affise attribution for orders: the affiliate data the app was opened with (from the preferences),
 * the cart's product ids and the conversion id made from them at payment, and the validation
 * events sent for an order's confirmation, cancellation and return.
 */
object AffiseUtil {

    /** The preferences that keep the affiliate data. */
    val dataSource: AppPreferences by lazy { AppPreferences(AJIOApplication.getContext()) }

    /** The codes of the products in the cart, one conversion id each. */
    var cartProductIds: List<String> = emptyList()

    private var conversionId: String = ""

    fun setConversionId(conversionId: String) {
        this.conversionId = conversionId
    }

    fun getConversionId(): String = conversionId

    fun pushCustomEvent(
        eventName: String,
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        screenName: String,
        bundle: Bundle
    ) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            eventCategory, eventAction, eventLabel, eventName, screenName, screenName,
            AnalyticsHelper.prevScreen(AnalyticsManager), bundle,
            AnalyticsHelper.prevScreenType(AnalyticsManager)
        )
    }

    /** The validation event for a returned entry of an order, with its conversion id and quantity. */
    fun fireOrderReturnEvent(entry: CartEntry?, order: CartOrder, quantity: Int) {
        val clickId = dataSource.affiliateData?.clickId ?: "default_click_id"
        val bundle = Bundle()
        bundle.putString(
            "order_id",
            OrderEvent().customPredefined().conversionId(order.code ?: "", entry?.product?.code ?: "")
        )
        bundle.putInt("quantity", quantity)
        pushCustomEvent("affise_validation", "affise validation", "order return", clickId, "order return screen", bundle)
    }
}
