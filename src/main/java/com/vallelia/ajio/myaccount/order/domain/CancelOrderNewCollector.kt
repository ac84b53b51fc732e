/*
 * Does the same mapping as the cancel-order collector, but for the call that returns an
 * OrderCancellation body; each response becomes one DataCallback emitted downstream.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.OrderCancellation
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CancelOrderNewCollector(private val downstream: FlowCollector<DataCallback<OrderCancellation>>) : FlowCollector<Response<OrderCancellation>> {
    override suspend fun emit(value: Response<OrderCancellation>) {
        downstream.emit(
            if (value.isSuccessful && value.body() != null) {
                DataCallback.onSuccess(value.body()!!)
            } else {
                ApiErrorRepo.handleApiError(value, "cancelOrder", true)
            }
        )
    }
}
