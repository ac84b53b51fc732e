/*
 * Handles the result of a wallet fetch on the checkout screen. It updates the internal wallets UI,
 * may process the selected wallets, and then sends an open-screen event for any valid result. If
 * AppUtils rejects the callback, only preferred UPI is enabled and the method returns, so none of
 * the later steps run.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.payment.repo.PaymentRepo
import com.vallelia.ajio.utility.AppUtils

class WalletFetchCallbackLambda(private val fragment: PeCheckoutFragment) : Function1<DataCallback<*>, Unit> {
    override fun invoke(obj: DataCallback<*>) {
        if (!AppUtils.getInstance().isValidDataCallback(obj)) {
            fragment.enablePreferredUPI()
            return
        }
        // The delay flag is cleared for every valid callback, whatever its status.
        fragment.checkoutData().isFetchWalletDelayNeeded = false
        if (obj.status == 0) {
            val onPaymentClickListener = fragment.onPaymentClickListener
            if (onPaymentClickListener != null) {
                onPaymentClickListener.updateInternalWalletsUI(false)
            }
        } else if (obj.status == 1) {
            val onPaymentClickListener2 = fragment.onPaymentClickListener
            if (onPaymentClickListener2 != null) {
                onPaymentClickListener2.updateInternalWalletsUI(true)
            }
        }
        // Wallet processing needs selected wallet views or convenience fee enabled, and
        // PaymentRepo must also report that no OTP is required. The progress view is shown before
        // processing starts. If neither condition holds, isInternalWalletApplied is reset. If an
        // OTP is required, processing is skipped and the flag is left as it is.
        if (fragment.checkoutData().internalWalletSelectedViews.size > 0 || fragment.checkoutData().configInitializer.isConvenienceFeeEnabled) {
            if (!PaymentRepo.isOTPRequiredForInternalWallet(fragment.checkoutData().paymentInstruments)) {
                val onPaymentClickListener3 = fragment.onPaymentClickListener
                if (onPaymentClickListener3 != null) {
                    onPaymentClickListener3.showProgressView()
                }
                fragment.paymentViewModel.processWalletData(
                    fragment.checkoutData().paymentInstruments,
                    fragment.checkoutData().tenantResponse,
                    fragment.checkoutData().internalWalletSelectedViews
                )
            }
        } else {
            fragment.isInternalWalletApplied = false
        }
        fragment.paymentViewModel.sendOpenScreenEvent(fragment.checkoutData().paymentInstruments)
    }
}
