/*
 * Turns a VPA verification HTTP response into a DataCallback. A successful response with a body
 * becomes a success result, while any other response goes to the shared API error handler. Both
 * paths carry the same event name and page label.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.VerifyVpaResponse
import retrofit2.Response

class PaymentVpaVerifyCallback(val repo: PaymentApiRepo) :
    Function1<Response<VerifyVpaResponse>, DataCallback<VerifyVpaResponse>> {

    override fun invoke(response: Response<VerifyVpaResponse>): DataCallback<VerifyVpaResponse> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            // An error description inside a successful body is reported as a service error event,
            // but the result still comes back as a success.
            if (!body.error?.description.isNullOrEmpty()) {
                repo.sendServiceErrorEvent(
                    "PAYMENT_Verify_vpa",
                    response.code(),
                    body.error?.description.orEmpty(),
                    true,
                    "single page checkout"
                )
            }
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(
                response,
                "PAYMENT_Verify_vpa",
                true,
                "single page checkout",
                "Forward"
            )
        }
    }
}
