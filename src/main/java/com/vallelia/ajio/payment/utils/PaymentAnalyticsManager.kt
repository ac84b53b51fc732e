/*
 * Thin wrappers that route payment analytics to the shared AnalyticsManager: button taps and
 * screen opens go through helper objects, service response times are pushed as a GTM
 * "request_timer" event, and banner impressions go to the ga tracker.
 */
package com.vallelia.ajio.payment.utils

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import unnamed.AnalyticsManagerHelper
import unnamed.BundleHelper
import unnamed.GtmEventHelper
import unnamed.ScreenEventHelper

object PaymentAnalyticsManager {
  fun sendEvent(name: String?, action: String?) {
    GtmEventHelper.pushButtonTap(
        AnalyticsManager.Companion,
        AnalyticsManager.getInstance().gtmEvents,
        action,
        name
    )
  }

  fun sendOpenScreenEvent(screenname: String?) {
    // A null screen name sends no event.
    screenname?.let {
      ScreenEventHelper.pushOpenScreen(AnalyticsManager.Companion, it)
    }
  }
  fun sendServiceResponseTimeEvent(time: Long, requestID: String) {
    val variables =
      Bundle().apply {
        putString("api_name", requestID)
        // The time is sent as text with a unit suffix, for example 350 becomes "350ms".
        putString("response_time", "${time}ms")
      }

    AnalyticsManager.getInstance().gtmEvents.pushEvent(
      "request_timer", "", "",
      "", BundleHelper.toEventData(variables)
    )
  }
  fun sendEvent(name: String?, action: String?, eventBundle: Bundle?) {
    // Without a bundle this falls back to the plain button-tap overload; otherwise the bundle is
    // converted and sent with the current screen name.
    if(eventBundle == null){
      sendEvent(name, action)
    }else {
      AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
        action, name,
        AnalyticsManagerHelper.getScreenName(AnalyticsManager.Companion),
        BundleHelper.toEventData(eventBundle)
      )
    }
  }

  fun sendlogBannerImpressionEvent(name: String?, action: String?){
    AnalyticsManager.getInstance().ga.trackBannerImpressionEvent(action, name)
  }
}
