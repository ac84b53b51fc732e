/*
 * Maps each Retrofit response from the cancel-order call to one DataCallback and emits it
 * downstream, in the order the responses arrive.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CancelOrderCollector(private val downstream: FlowCollector<DataCallback<Unit>>) : FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        downstream.emit(
            if (value.isSuccessful && value.body() != null) {
                DataCallback.onSuccess(value.body()!!)
            } else {
                ApiErrorRepo.handleApiError(value, "cancelOrder", true)
            }
        )
    }
}
