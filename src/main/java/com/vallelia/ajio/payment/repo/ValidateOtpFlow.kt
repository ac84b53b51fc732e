/*
 * Wraps a flow of Retrofit OTP-validation responses so collectors receive DataCallback values,
 * with ValidateOtpFlowCollector doing the conversion for each response.
 */
package com.vallelia.ajio.payment.repo

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.ValidateOTPResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ValidateOtpFlow(
    private val flow: Flow<Response<ValidateOTPResponse>>,
    private val source: String
) : Flow<DataCallback<ValidateOTPResponse>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<ValidateOTPResponse>>) {
        // The wrapping collector is built afresh on each collect call, and the upstream runs only
        // then.
        flow.collect(ValidateOtpFlowCollector(collector, source))
    }
}
