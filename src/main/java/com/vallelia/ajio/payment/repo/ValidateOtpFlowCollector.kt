/*
 * Converts each OTP-validation response into a DataCallback and forwards it downstream: onSuccess
 * only when the call succeeded and returned a body, otherwise the result comes from ApiErrorRepo.
 */
package com.vallelia.ajio.payment.repo

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.ValidateOTPResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ValidateOtpFlowCollector(
    private val collector: FlowCollector<DataCallback<ValidateOTPResponse>>,
    private val source: String
) : FlowCollector<Response<ValidateOTPResponse>> {

    override suspend fun emit(value: Response<ValidateOTPResponse>) {
        val body = value.body()

        // Checking the body as well as the status means an empty successful reply is reported
        // through the error path.
        val result = if (value.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // On failure, the raw response and the source are passed on together with fixed
            // checkout labels.
            ApiErrorRepo.handleApiError(
                value,
                source,
                true,
                "single page checkout",
                "Forward"
            )
        }
        // Each upstream response produces exactly one downstream emission, whether it succeeded or
        // failed.
        collector.emit(result)
    }
}
