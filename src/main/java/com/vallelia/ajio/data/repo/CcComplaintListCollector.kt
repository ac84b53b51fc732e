/*
 * Turns each upstream item, expected to be a Retrofit Response, into one DataCallback for the
 * complaint list and emits it downstream. The file-level suppression covers the unchecked generic
 * casts this needs.
 */
@file:Suppress("UNCHECKED_CAST")

package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Maps each Retrofit response to a success or API error callback.
class CcComplaintListCollector(
    private val downstream: FlowCollector<DataCallback<CCComplaintInfoHelper>>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An item that is not a Response throws ClassCastException here, which ends the
        // collection.
        val response = value as Response<*>
        // A successful status with a null body, such as a 204, still takes the error branch.
        val body = response.body() as CCComplaintInfoHelper?
        val callback = if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError<CCComplaintInfoHelper>(response as Response<CCComplaintInfoHelper>, "CC_COMPLAINT_LIST", true)
        }
        downstream.emit(callback)
    }
}
