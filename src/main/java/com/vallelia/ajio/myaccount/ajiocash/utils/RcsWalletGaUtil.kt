/*
 * Turns refund and wallet screen interactions into analytics events. Each public method puts the
 * order fields into a Bundle and passes it to newPushCustomEvent with a fixed category, action and
 * event name plus one label value. The current screen name, which is passed twice, the screen type
 * and the previous screen all come from AnalyticsHelper on AnalyticsManager.Companion. The only
 * exception is pushImpsOpenScreenEvent, which sends a screen event instead of a custom event. The
 * private properties at the bottom are set when the object is first accessed, so they are ready
 * before any method runs.
 */
package com.vallelia.ajio.myaccount.ajiocash.utils

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import unnamed.AnalyticsHelper
import unnamed.BundleHelpers
import unnamed.BundleUtils

object RcsWalletGaUtil {

    /**
     * The label is rank, and the extra isrefundfail = 1 flag marks the event as a refund-failure
     * case. Bundle.putString accepts the nullable ids and stores null under the key.
     */
    fun onHomeOlpCardClicked(
        orderId: String?,
        productId: String?,
        orderStatus: String?,
        rank: String
    ) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putString("product_id", productId)
            putString("order_status", orderStatus)
            putInt("isrefundfail", 1)
        }

        // Arguments go in this order: category, action, label, event name, screen name twice,
        // screen type, bundle, previous screen. The other custom-event methods keep the same
        // order.
        newCustomEventsRevamp.newPushCustomEvent(
            "landing screen interaction", "home order widget click", rank,
            "lp_order_widget_interaction",
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion), bundle,
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
        )
    }

    /**
     * The label is the returnId. Unlike the two home-widget methods, this bundle has no
     * isrefundfail flag.
     */
    fun onOlpCardClicked(
        returnId: String,
        orderId: String,
        productId: String,
        orderStatus: String
    ) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putString("product_id", productId)
            putString("order_status", orderStatus)
        }

        newCustomEventsRevamp.newPushCustomEvent(
            "order listing interaction", "refund failed", returnId,
            "order_listing_interaction",
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion), bundle,
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
        )
    }

    /**
     * The card count becomes the label text, so 3 cards are sent as "3". The bundle carries only
     * the isrefundfail flag.
     */
    fun onOlpCardHomePageInteraction(noOfCards: Int) {
        val bundle = BundleUtils.bundleWithInt("isrefundfail", 1)

        newCustomEventsRevamp.newPushCustomEvent(
            "landing screen interaction", "home order widget impression", "$noOfCards",
            "lp_order_widget_interaction",
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion), bundle,
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
        )
    }

    /**
     * The label is the returnId. orderId and productId may be null, and they are stored as null
     * strings in the bundle.
     */
    fun onReEnterBankAccountClicked(
        returnId: String,
        orderId: String?,
        productId: String?,
        orderStatus: String
    ) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putString("product_id", productId)
            putString("order_status", orderStatus)
        }

        newCustomEventsRevamp.newPushCustomEvent(
            "order details interaction", "Re-enter Bank Details", returnId,
            "order_details_interaction",
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion), bundle,
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
        )
    }

    /**
     * The label records the chosen refund route: "IMPS" when isImps is true, otherwise "Wallet".
     */
    fun onSubmitRefundRequestClicked(
        orderId: String?,
        productId: String?,
        orderStatus: String?,
        isImps: Boolean
    ) {
        val bundle = BundleHelpers.createStringBundle(
            "order_id", orderId,
            "product_id", productId
        )
        // order_status and the flag are added to the bundle that the helper returns, so the bundle
        // holds four entries.
        bundle.putString("order_status", orderStatus)
        bundle.putInt("isrefundfail", 1)

        newCustomEventsRevamp.newPushCustomEvent(
            "bank refund interaction", "Submit Refund Request",
            if (isImps) "IMPS" else "Wallet", "bank_refund_interactions",
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion), bundle,
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
        )
    }

    /**
     * Carries the same fields as onReEnterBankAccountClicked under the same category. Only the
     * action text differs.
     */
    fun onWalletToBankTransferClicked(
        returnId: String,
        orderId: String,
        productId: String?,
        orderStatus: String
    ) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putString("product_id", productId)
            putString("order_status", orderStatus)
        }

        newCustomEventsRevamp.newPushCustomEvent(
            "order details interaction", "Wallet to bank transfer",
            returnId, "order_details_interaction",
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion), bundle,
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
        )
    }

    /**
     * Sends a screen event with a fixed screen name and the order fields, instead of a custom
     * event with a label.
     */
    fun pushImpsOpenScreenEvent(
        orderId: String?,
        productId: String?,
        orderStatus: String?,
    ) {
        val bundle = BundleHelpers.createStringBundle(
            "order_id", orderId,
            "product_id", productId
        )

        bundle.putString("order_status", orderStatus)
        AnalyticsHelper.pushScreenEvent(AnalyticsManager.Companion, "bag screen - wishlist halfcut screen", bundle)
    }

    /**
     * Read from AnalyticsManager.instance when the object is initialised, so that instance must
     * already exist the first time any method here is called.
     */
    private val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.instance.newCustomEventsRevamp
    private val newEEcommerceEventsRevamp = AnalyticsManager.instance.newEEcommerceEventsRevamp
}
