/*
 * The validity check gates all work. The progress view is dismissed only when a click listener is
 * present. On success, the callback's data is serialized to JSON and paired with the current
 * pay-now flag. On failure, only a log line is written and no fragment data is set.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber

/**
 * Handles a transaction status result: hides the progress view and hands the fetched data
 * on as fragment data of the [PeCheckoutFragment].
 */
internal class TransactionStatusHandler(
    private val fragment: PeCheckoutFragment,
) : (DataCallback<*>) -> Unit {
    override fun invoke(transactionStatusCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(transactionStatusCallback)) {
            val listener = fragment.paymentClickListener
            listener?.dismissProgressView()

            // Any status other than SUCCESS or FAILURE is ignored once the progress view has been
            // dismissed.
            if (transactionStatusCallback.status == DataCallback.SUCCESS) {
                fragment.fragmentDataHolder()
                    .setFragmentData(
                        PEFragmentData(
                            PaymentInstanceData.isPayNowClicked(),
                            JsonUtils.toJson(transactionStatusCallback.data),
                        ),
                    )
            } else if (transactionStatusCallback.status == DataCallback.FAILURE) {
                Timber.e("Transaction Status Failure")
            }
        }
    }
}
