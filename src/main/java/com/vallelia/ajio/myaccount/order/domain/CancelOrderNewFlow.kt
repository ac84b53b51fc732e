/*
 * Wraps a flow of OrderCancellation responses so that collectors receive DataCallback results
 * instead of Retrofit responses.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.OrderCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CancelOrderNewFlow(private val flow: Flow<Response<OrderCancellation>>) : Flow<DataCallback<OrderCancellation>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<OrderCancellation>>) {
        // Each collect call builds its own CancelOrderNewCollector around the caller's collector,
        // so different collectors never share a downstream.
        flow.collect(CancelOrderNewCollector(collector))
    }
}
