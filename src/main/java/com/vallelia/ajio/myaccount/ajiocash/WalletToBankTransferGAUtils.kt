package com.vallelia.ajio.myaccount.ajiocash

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import unnamed.AnalyticsHelper

/**
 * Analytics events of the transfer of AJIO cash to the user's bank account.
 */
object WalletToBankTransferGAUtils {

    private const val CATEGORY = "ajio wallet interaction"
    private const val EVENT = "ajio_wallet_interaction"

    /** "Check transfer details" was tapped on the transfer status screen. */
    fun pushCheckTransferDetailsEvent() {
        push("check transfer details click", "", null)
    }

    /** "Transfer AJIO cash to bank" was tapped on the order details screen, for [refundId]. */
    @JvmStatic
    fun pushTransferAjioCashToBankOrderDetailsScreen(refundId: String?) {
        val bundle = Bundle().apply { putString("refund_id", refundId) }
        push("transfer ajio cash to bank click", refundId ?: "", bundle)
    }

    private fun push(action: String, label: String, bundle: Bundle?) {
        val events = AnalyticsManager.getInstance().newCustomEventsRevamp
        events.newPushCustomEvent(
            CATEGORY, action, label, EVENT,
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            AnalyticsHelper.screenType(AnalyticsManager.Companion),
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion),
            bundle,
            AnalyticsHelper.prevScreenType(AnalyticsManager.Companion)
        )
    }
}
