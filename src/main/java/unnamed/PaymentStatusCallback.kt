/*
 * Treats SUCCESS or FAILED as final, compared case-insensitively. A final status cancels the
 * fragment's timer and redirects, and PENDING only logs. A failed call dismisses progress and
 * republishes fragment data.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.services.data.Payment.TransactionGetStatusResponse
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber

/**
 * Callback handler for the transaction status response of the [PeCheckoutFragment]
 */
class PaymentStatusCallback(private val fragment: PeCheckoutFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                val response = dataCallback.data as TransactionGetStatusResponse?
                if (response != null) {
                    val transactionStatus = response.transactionStatus
                    if ("SUCCESS".equals(transactionStatus, ignoreCase = true) || "FAILED".equals(transactionStatus, ignoreCase = true)) {
                        // The timer is cancelled before the redirect, and both final states take
                        // the same redirect.
                        fragment.mTimer?.cancel()
                        fragment.upiRedirect()
                    } else if ("PENDING".equals(transactionStatus, ignoreCase = true)) {
                        Timber.e("Transaction Status Failure")
                    }
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                fragment.onPaymentClickListener?.dismissProgressView()
                // Wraps the current pay-now-clicked flag in a new PEFragmentData and pushes it to
                // the shared view model for its observers.
                fragment.peSharedViewModel.setFragmentData(PEFragmentData(PaymentInstanceData.isPayNowClicked))
            }
        }
    }
}
