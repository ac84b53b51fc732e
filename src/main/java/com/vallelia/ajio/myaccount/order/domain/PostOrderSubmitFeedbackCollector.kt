/*
 * Turns each Retrofit response into a DataCallback for the downstream collector: a successful
 * reply with a body becomes a success, and anything else is passed to ApiErrorRepo.handleApiError
 * tagged with FLOW_NAME.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PostOrderSubmitFeedbackCollector(private val downstream: FlowCollector<DataCallback<Unit>>) :
    FlowCollector<Response<Unit>> {

    override suspend fun emit(value: Response<Unit>) {
        val body = value.body()
        downstream.emit(
            if (value.isSuccessful && body != null) {
                DataCallback.onSuccess(body)
            } else {
                ApiErrorRepo.handleApiError<Unit>(value, FLOW_NAME, true)
            }
        )
    }

    companion object {
        const val FLOW_NAME = "SubmitFeedback"
    }
}
