/*
 * Wraps a flow of order-history Retrofit responses so that collectors receive DataCallback values
 * instead. Each collection goes through a fresh OrderListInBackgroundFlowCollector.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class OrderListInBackgroundFlow(private val upstream: Flow<Response<OrderHistory>>)
    : Flow<DataCallback<OrderHistory>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<OrderHistory>>) {
        upstream.collect(OrderListInBackgroundFlowCollector(collector))
    }
}
