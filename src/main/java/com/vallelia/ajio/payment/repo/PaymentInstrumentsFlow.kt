/*
 * Adapts a flow of Retrofit responses carrying payment instruments into a flow of DataCallback
 * values, handing each response to PaymentInstrumentsFlowCollector along with the repo and source.
 */
package com.vallelia.ajio.payment.repo

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PaymentInstrumentsFlow(
    private val flow: Flow<Response<PaymentInstruments>>,
    private val repo: PaymentApiRepo,
    private val source: String
) : Flow<DataCallback<PaymentInstruments>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<PaymentInstruments>>) {
        // The upstream flow runs only when this flow is collected, and each collect call builds
        // its own wrapping collector.
        flow.collect(PaymentInstrumentsFlowCollector(collector, repo, source))
    }
}
