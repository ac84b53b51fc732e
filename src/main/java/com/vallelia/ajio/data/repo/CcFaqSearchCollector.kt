/*
 * Turns each upstream item, expected to be a Retrofit Response, into one DataCallback for FAQ
 * search results and emits it downstream. The unchecked casts below rely on this file-level
 * suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Maps each Retrofit response to a success or API error callback.
class CcFaqSearchCollector(
    private val downstream: FlowCollector<DataCallback<CCFaqSearch>>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An item that is not a Response throws ClassCastException here and stops the collection.
        val response = value as Response<*>
        // A success status with no body still goes to the error handler.
        val body = response.body() as CCFaqSearch?
        val callback = if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError<CCFaqSearch>(response as Response<CCFaqSearch>, "GET_CC_FAQ_SEARCH", true)
        }
        downstream.emit(callback)
    }
}
