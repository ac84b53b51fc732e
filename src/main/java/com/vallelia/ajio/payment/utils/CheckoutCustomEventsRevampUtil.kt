/*
 * Sends checkout and payment analytics events, each as one call to newPushCustomEvent, or in one
 * case newPushCustomScreenView, with fixed interaction, action, event and screen strings. The only
 * stored state is customEventsRevamp, which is captured once. Each call works out the previous
 * screen and its type at send time, either through the prevScreen getters or through
 * AnalyticsHelper. Some methods go through AnalyticsManager.instance.newCustomEventsRevamp each
 * time instead of the cached field.
 */
package com.vallelia.ajio.payment.utils

import android.os.Bundle

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp

import unnamed.AnalyticsHelper

object CheckoutCustomEventsRevampUtil {

    /**
     * Read once, when the object is first accessed, so AnalyticsManager.instance must already
     * exist at that point.
     */
    private val customEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.instance.newCustomEventsRevamp


    /**
     * Both values are read each time they are used. Like the methods that call AnalyticsHelper,
     * they give the previous screen current at send time.
     */
    private val prevScreen: String get() = AnalyticsManager.instance.newEEcommerceEventsRevamp.prevScreen
    private val prevScreenType: String get() = AnalyticsManager.instance.newEEcommerceEventsRevamp.prevScreenType


    fun sendCODConfirmedEvent(bundle: Bundle) {
        val interaction = "COD convenience fee screen interactions"
        val action = "confirm order click"
        val label = ""
        val event = "confirm_order_click"
        val screenName = "COD convenience fee screen"
        // This local shadows the prevScreen property, so the sixth argument is this fixed name and
        // the live previous screen comes from AnalyticsHelper as the seventh.
        val prevScreen = "COD convenience fee screen"

        customEventsRevamp.newPushCustomEvent(interaction, action, label, event,
                screenName, prevScreen, AnalyticsHelper.getPrevScreen(AnalyticsManager.Companion), bundle, AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion))
    }

    fun sendCODDismissedEvent(bundle: Bundle) {
        val interaction = "COD convenience fee screen interactions"
        val action = "choose another payment mode click"
        val label = ""
        val event = "choose_another_payment_click"
        val screenName = "COD convenience fee screen"
        // This local shadows the property in the same way as in sendCODConfirmedEvent.
        val prevScreen = "COD convenience fee screen"

        customEventsRevamp.newPushCustomEvent(interaction, action, label, event,
                screenName, prevScreen, AnalyticsHelper.getPrevScreen(AnalyticsManager.Companion), bundle, AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion))
    }


    fun sendChangeAddressCLickEvent() {
        customEventsRevamp.newPushCustomEvent(customEventsRevamp.EC_CHECKOUT_INTERACTIONS, "change address click",
                "", "change_address_click", "single page checkout",
                "single page checkout", prevScreen, null, prevScreenType)
    }

    fun sendCodFraudEngineEvent(action: String, rule: String?) {
        // A "NO_ACTION" response is not reported; any other action produces one event, and a null
        // rule is sent as "".
        if (action == "NO_ACTION") return
        // The sixth through eighth arguments are null, so only the previous screen type goes with
        // this event, with no bundle and no previous screen name.
        AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent("Fraud engine",
                action, rule ?: "", "COD_fraud_engine_response",
                "single page checkout", null, null, null, AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion))
    }

    fun sendPaymentFailedEvent() {
        // The three keys are put with empty values, so the screen view carries the keys with no
        // reason, mode or amount.
        val extras = Bundle()
        extras.putString(customEventsRevamp.REASON, "")
        extras.putString(customEventsRevamp.PAYMENT_MODE, "")
        extras.putString(customEventsRevamp.PAYMENT_AMOUNT, "")
        customEventsRevamp.newPushCustomScreenView("single page checkout \u2013 payment failure",
                "single page checkout", prevScreen, extras, prevScreenType)
    }

    fun sendPaymentModeEvent(paymentCode: String) {
        // The payment code travels as the label; the other strings are the shared
        // order-confirmation constants.
        customEventsRevamp.newPushCustomEvent(customEventsRevamp.EC_ORDER_CONFIRMATION, customEventsRevamp.EC_PAYMENT_MODE_SAVED_ACTION,
                paymentCode, customEventsRevamp.EC_ORDER_PAYMENT_MODE_SAVED_EVENT_NAME,
                "order confirmation screen", "order confirmation screen", prevScreen, null, prevScreenType)
    }

    fun sendRvpFraudEngineEvent(action: String?, rule: String?) {
        // Here action is nullable, and a null action is dropped in the same way as "NO_ACTION".
        if (action == null || action == "NO_ACTION") return
        AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent("Fraud engine",
                action, rule ?: "", "RVP_fraud_engine_response",
                "single page checkout", null, null, null, AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion))
    }

    fun sendSavedCardsCountEvent(bundle: Bundle) {
        // The caller's bundle is passed on unchanged, together with the live previous screen and
        // its type.
        AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(AnalyticsManager.instance.newCustomEventsRevamp.EC_PAYMENT_INSTRUMENT_SCR_TYPE, "saved cards on spc", ""
                , "saved_card_count", "single page checkout",
                "single page checkout", prevScreen, bundle, prevScreenType)
    }

    fun sendSavedUPICountEvent(bundle: Bundle) {
        AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(AnalyticsManager.instance.newCustomEventsRevamp.EC_PAYMENT_INSTRUMENT_SCR_TYPE, "saved upi on spc", "", "saved_upi_count", "single page checkout", "single page checkout", prevScreen, bundle, prevScreenType)
    }

    fun sendScrollEvent(scrollPercentage: String) {
        // The scroll percentage is passed through as the label string, unparsed.
        customEventsRevamp.newPushCustomEvent(customEventsRevamp.EC_USER_INTERACTION, "scroll depth", scrollPercentage, "scroll_depth", "my account screen", "my account screen", prevScreen, null, prevScreenType)
    }
}
