/*
 * Maps each OTP-request response to a DataCallback and forwards it to the wrapped collector: a
 * successful response with a body becomes onSuccess, and anything else goes to ApiErrorRepo.
 */
package com.vallelia.ajio.payment.repo

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.RequestOtpResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class RequestOtpFlowCollector(
    private val collector: FlowCollector<DataCallback<RequestOtpResponse>>,
    private val source: String
) : FlowCollector<Response<RequestOtpResponse>> {

    override suspend fun emit(value: Response<RequestOtpResponse>) {
        val body = value.body()

        // A successful status with a null body still takes the error path, so onSuccess never
        // receives null.
        val result = if (value.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // The whole response and the caller's source go to the error handler, with fixed
            // checkout labels.
            ApiErrorRepo.handleApiError(
                value,
                source,
                true,
                "single page checkout",
                "Forward"
            )
        }
        // Exactly one DataCallback is emitted downstream per upstream response, whether it
        // succeeded or failed.
        collector.emit(result)
    }
}
