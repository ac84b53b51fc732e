/*
 * Sends order-confirmation analytics through the shared custom-events tracker, with each method
 * pushing one fixed set of category, action and label strings for a user interaction, impression
 * or screen view. The singleton's init reads the event helpers and the previous screen name and
 * type once. Later events therefore report those captured values, except the screen-view method,
 * which reads them from the e-commerce helper at call time. The earn-points events attach a bundle
 * that OrderConfirmationUtils.getBundleForEarnedPoints builds from the caller's map, while the
 * feedback and screen-view events build their own bundles.
 */
package com.vallelia.ajio.payment.utils

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp

object OrderConfirmationCustomEventsRevampUtil {
  private val eCommerceEvents: NewEEcommerceEventsRevamp
  private val customEvents: NewCustomEventsRevamp
  private val prevScreen: String
  private val prevScreenType: String

  /**
   * Runs once, on first access to the object, so prevScreen and prevScreenType are snapshots and
   * later changes on the e-commerce helper are not seen by methods using these fields.
   */
  init {
    eCommerceEvents = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    customEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
    prevScreen = eCommerceEvents.prevScreen
    prevScreenType = eCommerceEvents.prevScreenType
  }

  fun sendExpandDeliveryAddressEvent() {
    customEvents.newPushCustomEvent(
        customEvents.EC_ORDER_CONFIRMATION,
        "user interactions",
        "view address clicked",
        "order_confirm_interaction",
        "order confirmation screen",
        "thank you screen",
        prevScreen, null, prevScreenType
    )
  }

  fun sendExpandEarnPointsEvent(eventMap: Bundle?) {
    customEvents.newPushCustomEvent(
        customEvents.EC_ORDER_CONFIRMATION,
        "view earn points click",
        "more details",
        "order_confirm_interaction",
        "order confirmation screen",
        "thank you screen",
        prevScreen,
        OrderConfirmationUtils.getBundleForEarnedPoints(
            eventMap
        ), prevScreenType
    )
  }

  fun sendFeedbackClickEvent(selectedRating: Int, ratingComments: String?) {
    val analyticsData = Bundle()
    // The rating is sent as text both in the bundle and as the event label, for example 4 becomes
    // "4".
    analyticsData.putString(customEvents.RATING, selectedRating.toString())

    // comments are cut to the first 50 characters
    if (ratingComments != null && ratingComments.length > 50) {
      analyticsData.putString(
          customEvents.COMMENTS,
          ratingComments.substring(0, 50)
      )
    } else {
      analyticsData.putString(customEvents.COMMENTS, ratingComments)
    }

    customEvents.newPushCustomEvent(
        customEvents.EC_ORDER_CONFIRMATION,
        "feedback",
        selectedRating.toString(),
        "feedback_rating",
        "order confirmation screen",
        "thank you screen",
        prevScreen,
        analyticsData, prevScreenType
    )
  }

  fun sendGoToAjioWalletEvent() {
    customEvents.newPushCustomEvent(
        customEvents.EC_ORDER_CONFIRMATION,
        "Go to wallet screen",
        "referral card clicked",
        "order_confirm_interaction",
        "order confirmation screen",
        "thank you screen",
        prevScreen, null, prevScreenType
    )
  }

  fun sendOrderConfirmationScreenViewEvent(
      eventMap: Bundle?,
      totalDiscount: String,
      stores: String
  ) {
    val bundle = Bundle()
    // "rone" falls back to an empty string when the map is null or lacks the key; a key present
    // with a null value still yields null.
    bundle.putString(
        customEvents.SV_EP_RONE,
        if (eventMap != null && eventMap.containsKey("rone")) eventMap.getString(
            "rone"
        ) else ""
    )
    // Unlike "rone", a missing wallet value is reported as "notified".
    bundle.putString(
        customEvents.SV_EP_AJIO_WALLET,
        if (eventMap != null && eventMap.containsKey("ajio_wallet")) eventMap.getString(
            "ajio_wallet"
        ) else "notified"
    )
    bundle.putString(customEvents.TOTAL_DISCOUNT, totalDiscount)
    bundle.putString("contains_store", stores)

    // Reads the previous screen from eCommerceEvents directly rather than the cached fields, so it
    // reflects the value at the moment of the call.
    customEvents.newPushCustomScreenView(
        "order confirmation screen",
        "thank you screen", eCommerceEvents.prevScreen, bundle,
        eCommerceEvents.prevScreenType
    )
  }

  fun sendReferralWidgetClickEvent() {
    customEvents.newPushCustomEvent(
        customEvents.EC_ORDER_CONFIRMATION,
        "user interactions",
        "referral card clicked",
        "order_confirm_interaction",
        "order confirmation screen",
        "thank you screen",
        prevScreen, null, prevScreenType
    )
  }

  fun sendReferralWidgetViewEvent() {
    // Unlike the other methods, this uses the widget-interaction category and "order management
    // screen" as the second screen field.
    customEvents.newPushCustomEvent(
        customEvents.EC_WIDGET_INTERACTION,
        "widget view",
        "referral widget",
        "widget_view",
        "order confirmation screen",
        "order management screen",
        prevScreen, null, prevScreenType
    )
  }

  fun viewEarnPointsImpressionEvent(eventMap: Bundle?, amount: Float) {
    // The amount becomes the label via Float.toString, so 25f is sent as "25.0".
    customEvents.newPushCustomEvent(
        customEvents.EC_ORDER_CONFIRMATION,
        "view earn points impression",
        amount.toString(),
        "order_confirm_interaction",
        "order confirmation screen",
        "thank you screen",
        prevScreen,
        OrderConfirmationUtils.getBundleForEarnedPoints(
            eventMap
        ), prevScreenType
    )
  }
}
