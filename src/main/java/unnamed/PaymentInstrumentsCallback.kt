/*
 * Handles a payment-instruments response for the checkout fragment. A valid status-0 result with
 * at least one instrument detail is stored in the shared view model and triggers the balance and
 * wallet fetches. Internal wallet selections are read when the tenant enables them and no OTP is
 * required, and status 1 is only logged.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.payment.repo.PaymentRepo
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber

class PaymentInstrumentsCallback(val fragment: PeCheckoutFragment) : Function1<Any?, Unit>
{
    override fun invoke(response: Any?)
    {
        var response = response
        response = response as DataCallback<*>
        if (AppUtils.instance.isValidDataCallback(response)) {
            var size = 0
            if (response.status == 0) {
                var data = response.data as PaymentInstruments?
                if (data != null && data.getPaymentInstrumentDetails() != null) {
                    // size stays 0 when data or its detail list is null, so the branch below is
                    // skipped; three details give size 3.
                    size = (data.getPaymentInstrumentDetails() as List<*>).size
                }
                if (size > 0) {
                    fragment.sharedViewModel.setPaymentInstrumentsInfo(data, true)
                    fragment.getBulkStoredCardLPbalance()
                    fragment.fetchInternalWallets()
                }
                // Independent of the size check, so a response with an empty detail list can still
                // set wallet selections.
                if (data != null && java.lang.Boolean.TRUE == fragment.sharedViewModel.tenantResponse?.getCartInternalWalletsEnabled()) {
                    if (!PaymentRepo.isOTPRequiredForInternalWallet(data)) {
                        fragment.sharedViewModel
                            .internalWalletSelectedViews = fragment.sharedViewModel.readSelectedInternalWallets(fragment.sharedViewModel.tenantResponse?.getInternalWallets())
                    }
                }
            } else if (response.status == 1) {
                Timber.e("Payment Instrument Status Failure")
            }
        }
    }
}
