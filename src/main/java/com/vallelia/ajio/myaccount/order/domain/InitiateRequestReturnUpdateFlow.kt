/*
 * Turns a flow of Retrofit responses for the return-request update into a flow of DataCallback
 * values. Each time it is collected, it collects the upstream through an
 * InitiateRequestReturnUpdateFlowCollector wrapped around the caller's collector.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InitiateRequestReturnUpdateFlow(private val upstream: Flow<Response<ReturnExchangeResponse>>)
    : Flow<DataCallback<ReturnExchangeResponse>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<ReturnExchangeResponse>>) {
        // The wrapper converts each upstream response and emits the result to the caller's
        // collector. This happens in the caller's coroutine, so no buffering or extra context is
        // added.
        upstream.collect(InitiateRequestReturnUpdateFlowCollector(collector))
    }
}
