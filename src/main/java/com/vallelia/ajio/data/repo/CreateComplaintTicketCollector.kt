/*
 * Turns each upstream item, expected to be a Retrofit Response, into one DataCallback carrying a
 * created ticket. It differs from CreateCcTicketCollector only in the tag passed to
 * handleApiError.
 */
@file:Suppress("UNCHECKED_CAST")

package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Maps each Retrofit response to a success or API error callback.
class CreateComplaintTicketCollector(
    private val downstream: FlowCollector<DataCallback<CCTicketCreated>>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An item that is not a Response throws ClassCastException here and stops the collection.
        val response = value as Response<*>
        // A success status with no body still goes to the error handler.
        val body = response.body() as CCTicketCreated?
        val callback = if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError<CCTicketCreated>(response as Response<CCTicketCreated>, "CC_COMPLAINT_TICKET", true)
        }
        downstream.emit(callback)
    }
}
