/*
 * Turns a flow of Retrofit OTP-request responses into DataCallback values by routing each response
 * through RequestOtpFlowCollector with the given source.
 */
package com.vallelia.ajio.payment.repo

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.RequestOtpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class RequestOtpFlow(
    private val flow: Flow<Response<RequestOtpResponse>>,
    private val source: String
) : Flow<DataCallback<RequestOtpResponse>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<RequestOtpResponse>>) {
        // A new wrapping collector is created on every collect call, so no state is shared between
        // subscribers.
        flow.collect(RequestOtpFlowCollector(collector, source))
    }
}
