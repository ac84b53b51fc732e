/*
 * Handles clicks on a wallet row in a payment view holder. Mode 0 flips the wallet checkbox,
 * copies the new state into paymentInstrumentInfo, tells the holder's listener, and sends a
 * checkout analytics event when the wallet code is non-empty. Any other mode logs a view-details
 * interaction and opens a wallet detail dialog chosen by the instrument code.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletSuccessVH
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo

class WalletToggleClickListener(
    private val viewHolder: PesdkInternalWalletSuccessVH,
    private val paymentInstrumentInfo: PaymentInstrumentInfo,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            (0) -> {
                // The flip comes first so that every later read of isChecked sees the new state.
                viewHolder.walletCheckBox.isChecked = !viewHolder.walletCheckBox.isChecked
                paymentInstrumentInfo.selected = viewHolder.walletCheckBox.isChecked
                viewHolder.clickListener?.includeWalletPoints(paymentInstrumentInfo.code, viewHolder.walletCheckBox.isChecked)
                val code = paymentInstrumentInfo.code
                val checked = viewHolder.walletCheckBox.isChecked
                // A null or empty code sends no analytics event, although includeWalletPoints has
                // already been called with that code.
                val walletToggleInFull = code.isNullOrEmpty()
                if (!walletToggleInFull) {
                    // For example, a box that ends up checked gives state "select", an event name
                    // of "<walletName> - select" and a bundle mapping walletCode to "select".
                    var state = "deselect"
                    if (checked) {
                        state = "select"
                    }
                    val walletCode = InternalWalletUtil.getWalletCodeForGA(code)
                    val walletName = InternalWalletUtil.getWalletNameForGA(code)
                    val eventName = "$walletName - $state"
                    val gaData = Bundle().also {
                        it.putString(walletCode, state)
                    }
                    AnalyticsManager.getInstance().gtmEvents
                        .pushCheckoutInteractionsEvent("wallet toggle", eventName, "checkout_wallet_toggle", "single page checkout", gaData)
                }
            }
            else -> {
                // If the holder has no listener, both listener calls are skipped, but the
                // cash-wallet analytics event below is still sent.
                val clickListener = viewHolder.clickListener
                clickListener?.sendNewCustomEvent(
                    AnalyticsManager.getInstance().newCustomEventsRevamp.EC_CHECKOUT_INTERACTIONS,
                    "spc interaction",
                    "View details selected in redemption option",
                    "spc_interaction",
                    null,
                )

                // With the literal on the left, a null code does not throw; it falls through to
                // the internal-wallet dialog.
                if ("AJIO_CASH_WALLET" == paymentInstrumentInfo.code) {
                    PaymentAnalyticsManager.sendEvent(
                        "View Details selected on Storely Wallet",
                        "STORELYWallet"
                    )
                    clickListener?.showAjioWalletDialog(paymentInstrumentInfo)
                } else {
                    clickListener?.showInternalWalletDialogDesc(paymentInstrumentInfo)
                }
            }
        }
    }
}
