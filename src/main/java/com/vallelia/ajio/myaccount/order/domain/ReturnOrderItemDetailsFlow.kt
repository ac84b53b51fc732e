/*
 * Adapts a flow of Retrofit responses carrying return order item details into a flow of
 * DataCallback. Each collection converts the responses through a
 * ReturnOrderItemDetailsFlowCollector.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ReturnOrderItemDetailsFlow(private val upstream: Flow<Response<ReturnOrderItemDetails>>)
    : Flow<DataCallback<ReturnOrderItemDetails>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<ReturnOrderItemDetails>>) {
        upstream.collect(ReturnOrderItemDetailsFlowCollector(collector))
    }
}
