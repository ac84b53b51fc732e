/*
 * Turns a captcha HTTP response into a result. A successful response with a body is wrapped by
 * DataCallback.onSuccess, and anything else goes to ApiErrorRepo.handleApiError tagged
 * PAYMENT_GenerateCaptcha.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.CaptchaResponse
import retrofit2.Response

class GenerateCaptchaHandler(val paymentApiRepo: PaymentApiRepo) :
    (Response<CaptchaResponse>) -> Any? {
    override fun invoke(response: Response<CaptchaResponse>): Any {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            // A successful body can still carry an error. When that error has a description, it is
            // reported as a service error event, and the body is still passed on as a success.
            if (body.error != null &&
                body.error?.description != null) {
                paymentApiRepo.sendServiceErrorEvent("PAYMENT_GenerateCaptcha",
                    response.code(),
                    body.error?.description ?: "",
                    true, "single page checkout")
            }
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError<Any>(response,
                "PAYMENT_GenerateCaptcha",
                true,
                "single page checkout",
                "Forward")
        }
    }
}
