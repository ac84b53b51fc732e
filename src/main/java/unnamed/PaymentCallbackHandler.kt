/*
 * Handles a payment DataCallback for the checkout fragment: a valid callback dismisses the
 * progress view and passes a PEFragmentData to the shared view model, carrying the pay-now flag
 * and, on success, the data as JSON.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils

class PaymentCallbackHandler(
  private val fragment: PeCheckoutFragment,
) : Function1<DataCallback<String>, Unit> {

  override fun invoke(dataCallback: DataCallback<String>) {
    // When the validity check fails nothing happens, and the progress view is not dismissed.
    if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
      fragment.paymentClickListener?.dismissProgressView()
      // A valid callback with a status other than SUCCESS or FAILURE dismisses the progress view
      // but sets no fragment data.
      if (dataCallback.status == DataCallback.SUCCESS) {
        fragment.peSharedViewModel.setFragmentData(
          PEFragmentData(PaymentInstanceData.isPayNowClicked(), JsonUtils.toJson(dataCallback.data))
        )
      } else if (dataCallback.status == DataCallback.FAILURE) {
        fragment.peSharedViewModel.setFragmentData(
          PEFragmentData(PaymentInstanceData.isPayNowClicked())
        )
      }
    }
  }
}
