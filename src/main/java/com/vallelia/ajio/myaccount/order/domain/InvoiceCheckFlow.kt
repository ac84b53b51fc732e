/*
 * Adapts a flow of invoice-check Retrofit responses into a flow of DataCallback. Collecting it
 * routes every upstream response through an InvoiceCheckFlowCollector that wraps the caller's
 * collector.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InvoiceCheckFlow(private val upstream: Flow<Response<InvoiceCheckData>>)
    : Flow<DataCallback<InvoiceCheckData>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<InvoiceCheckData>>) {
        upstream.collect(InvoiceCheckFlowCollector(collector))
    }
}
