/*
 * Applies a price validation result to the checkout fragment. A valid callback dismisses the
 * progress view and copies the net payable into the shared view model. Status 0 without an error
 * code refreshes the view, while an error code or any other status shows the price error.
 * Preferred UPI is re-enabled in every case.
 */
package unnamed

import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils

class PeCheckoutPriceValidationHandler(
    val fragment: PeCheckoutFragment,
) : (PriceValidationData) -> Unit {

    override fun invoke(priceValidationData: PriceValidationData) {
        val dataCallback = priceValidationData.getPriceValidationData()
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.paymentClickListener?.dismissProgressView()
            dataCallback.data?.priceSplitup?.let {
                // A price split-up without a net payable amount sets netPayable to 0.0.
                fragment.peSharedViewModel.netPayable = it.netPayableAmount ?: 0.0f
            }
            if (dataCallback.status == 0) {
                if (!dataCallback.data?.error?.code.isNullOrEmpty()) {
                    // abortTransaction receives the netPayable updated just above. The error is
                    // then kept as JSON in fragmentData with backendCartError set, before the
                    // price error is shown.
                    fragment.paymentViewModel.abortTransaction(dataCallback.data?.error,
                        fragment.peSharedViewModel.tenantResponse, fragment.peSharedViewModel.netPayable)
                    fragment.peSharedViewModel.fragmentData = PEFragmentData(transactionResponse = JsonUtils.toJson(dataCallback.data?.error), backendCartError = true)
                    fragment.showPriceError()
                } else {
                    fragment.refreshView(priceValidationData.getPriceValidationData()?.data, priceValidationData.requestType, true)
                }
            } else {
                fragment.showPriceError()
            }
        }
        fragment.enablePreferredUPI()
    }
}
