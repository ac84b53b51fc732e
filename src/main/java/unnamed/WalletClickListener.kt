/*
 * Handles both click targets of a cart wallet row, chosen by variant: flipping the toggle updates
 * the instrument's selected flag, tells the listener to include or drop wallet points and logs a
 * GTM event, while the details action logs analytics and opens the dialog matching the wallet
 * code. A null listener leaves only the local state and analytics changes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletSuccessVH
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo

/**
 * Click handling of a wallet row: 0 toggles the wallet, any other value opens its details.
 */
class WalletClickListener(
    @JvmField val viewHolder: CartInternalWalletSuccessVH,
    @JvmField val paymentInstrumentInfo: PaymentInstrumentInfo,
    @JvmField val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val walletToggle: CompoundButton = viewHolder.walletToggle
                // The toggle is flipped by hand, and its new checked state is what every following
                // step reads.
                walletToggle.isChecked = !walletToggle.isChecked
                paymentInstrumentInfo.selected = walletToggle.isChecked
                val listener: CartInternalWalletListener? = viewHolder.listener
                listener?.includeWalletPoints(paymentInstrumentInfo.code, walletToggle.isChecked)
                val code = paymentInstrumentInfo.code
                val checked = walletToggle.isChecked
                // No analytics event is pushed for a null or empty code, though selection and the
                // listener call still happen.
                if (!code.isNullOrEmpty()) {
                    val action = if (checked) "select" else "deselect"
                    val bundle = Bundle()
                    val util = InternalWalletUtil
                    // The bundle key comes from the wallet code and its value is select or
                    // deselect, e.g. turning a wallet on puts select.
                    bundle.putString(util.getWalletCodeForGA(code), action)
                    AnalyticsManager.getInstance().gtmEvents.pushCartInteractionsEvent(
                        "wallet toggle",
                        "${util.getWalletNameForGA(code)} - $action",
                        "checkout_wallet_toggle",
                        "bag screen",
                        "bag interactions",
                        bundle
                    )
                }
            }
            else -> {
                val listener: CartInternalWalletListener? = viewHolder.listener
                listener?.sendNewCustomEvent(
                    AnalyticsManager.getInstance().newCustomEventsRevamp.EC_CHECKOUT_INTERACTIONS,
                    "spc interaction",
                    "View details selected in redemption option",
                    "spc_interaction",
                    null
                )
                // Only the AJIO_CASH_WALLET code gets the extra payment event and the Ajio wallet
                // dialog; every other code uses the generic description dialog.
                if ("AJIO_CASH_WALLET" == paymentInstrumentInfo.code) {
                    PaymentAnalyticsManager.sendEvent("View Details selected on Ajio Wallet", "AJIOWallet")
                    listener?.showAjioWalletDialog(paymentInstrumentInfo)
                } else {
                    listener?.showInternalWalletDialogDesc(paymentInstrumentInfo)
                }
            }
        }
    }
}
