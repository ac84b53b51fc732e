/*
 * Maps each upstream InitiateChat response to a DataCallback and emits it to the wrapped
 * downstream collector.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoInitiateChatCollector<T>(private val downstream: FlowCollector<DataCallback<InitiateChat>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value as Response<InitiateChat>
        val faqList = response.body()
        var dataCallback: DataCallback<InitiateChat>
        dataCallback = if (response.isSuccessful && faqList != null) {
            DataCallback.onSuccess(faqList)
        } else {
            // A failed status or a null body both end up here. handleApiError builds the error
            // DataCallback, with initiate_chat passed as its tag.
            ApiErrorRepo.handleApiError(response, "initiate_chat", true)
        }
        downstream.emit(dataCallback)
    }
}
