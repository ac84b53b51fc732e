/*
 * Applies a price validation result to the checkout fragment. For a valid callback, it first
 * copies the price split-up into the shared view model and the PaymentUIUtil statics. On success
 * it then either shows an error toast, when the response carries an error code, or reloads payment
 * instruments and refreshes the view; on other statuses it calls onPriceValidationFailed.
 * Preferred UPI is re-enabled at the end in every case, even for an invalid callback.
 */
package unnamed

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.payment.utils.PaymentUIUtil
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class PriceValidationHandler(private val fragment: PeCheckoutFragment) :
    (PriceValidationData) -> Unit {

    override fun invoke(priceValidationResponse: PriceValidationData) {
        val priceValidationDataCallback = priceValidationResponse.priceValidationData
        if (AppUtils.getInstance().isValidDataCallback(priceValidationDataCallback)) {
            val priceValidationResponseObj = priceValidationDataCallback.data
            // The split-up is copied before the status check, so it is applied even when
            // validation fails.
            priceValidationResponseObj?.priceSplitup?.let {
                // A null net payable amount is stored as 0.0f.
                fragment.peSharedViewModel.netPayable = it.netPayableAmount ?: 0.0f
                PaymentUIUtil.onepTotalPrice = it.onepTotalPrice
                PaymentUIUtil.threepTotalPrice = it.threepTotalPrice
            }
            if (priceValidationDataCallback.status == DataCallback.SUCCESS) {
                val data = priceValidationDataCallback.data
                // A null or empty error code counts as no error.
                if (data?.error?.code != null && data.error!!.code!!.isNotEmpty())
                    handleErrorCartState()
                else {
                    val tenantResStr: String? = fragment.peSharedViewModel.originalTenantResponseAsString
                    fragment.paymentViewModel.getPaymentInstrumentData(tenantResStr, "single page checkout")
                    fragment.refreshView(priceValidationDataCallback.data,
                        priceValidationResponse.requestType, false)
                }
            } else
                fragment.onPriceValidationFailed()
        }
        fragment.enablePreferredUPI()
    }

    private fun handleErrorCartState() {
        fragment.onPaymentClickListener?.dismissProgressView()
        UiUtils.showToastMessage(UiUtils.getString(R.string.something_went_wrong_text),
            Toast.LENGTH_LONG)
    }

}
