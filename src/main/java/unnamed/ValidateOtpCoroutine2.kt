/*
 * Calls the payment API's OTP validation with the given OTP and request body, and emits its result
 * once into the collecting flow.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.validateOtpCoroutine2(repo: PaymentApiRepo, otp: String, requestBody: JsonObject) {
    emit(repo.paymentApi.validateOTP(otp, requestBody))
}
