/*
 * Handles a VPA verification result on the checkout screen. Once the callback passes
 * isValidDataCallback, it hides the progress view. It then either starts a UPI payment, built from
 * the saved UPI, the tenant response and the net payable amount, or shows a manual UPI error.
 * Status 0 pays only on a valid response. Statuses other than 0 and 1 do nothing beyond hiding
 * progress.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.services.data.Payment.VerifyVpaResponse
import com.vallelia.ajio.utility.AppUtils

class VerifyVpaCallback(val fragment: PeCheckoutFragment): Function1<DataCallback<*>, Unit> {
    override operator fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.paymentClickListener?.dismissProgressView()
            if (callback.getStatus() == 0) {
                // A null response counts as not valid and leads to the manual UPI error.
                val verifyVpaResponse = callback.getData() as VerifyVpaResponse?
                if (verifyVpaResponse?.getValid() == true) {
                    val upiSaved = fragment.paymentViewModel.getUpiSaved()
                    val tenantResponse = fragment.checkoutViewModel.getTenantResponse()
                    // With no tenant response, no payment starts and no error is shown.
                    if (tenantResponse != null) {
                        fragment.doPayWithUPI(upiSaved, PaymentUtil.payByUPI(upiSaved, tenantResponse, fragment.checkoutViewModel.netPayable))
                    }
                } else {
                    fragment.paymentClickListener?.showManualUPIError()
                }
            } else if (callback.getStatus() == 1) {
                // Payment goes ahead even though the VPA could not be verified
                val upiSaved = fragment.paymentViewModel.getUpiSaved()
                val tenantResponse = fragment.checkoutViewModel.getTenantResponse()
                // As with status 0, a missing tenant response ends the flow silently.
                if (tenantResponse != null) {
                    fragment.doPayWithUPI(upiSaved, PaymentUtil.payByUPI(upiSaved, tenantResponse, fragment.checkoutViewModel.netPayable))
                }
            }
        }
    }
}
