/*
 * Turns each upstream Retrofit response carrying a CCFaq into a DataCallback and passes it on to
 * the wrapped downstream collector.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCFaq
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCCFaqsCollector<T>(private val downstream: FlowCollector<DataCallback<CCFaq>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value as Response<CCFaq>
        val faqList = response.body()
        var dataCallback: DataCallback<CCFaq>
        // Success needs both a successful status and a non-null body, so an empty successful reply
        // is routed through ApiErrorRepo.handleApiError under GET_CC_FAQ.
        dataCallback = if (response.isSuccessful && faqList != null) {
            DataCallback.onSuccess(faqList)
        } else {
            ApiErrorRepo.handleApiError(response, "GET_CC_FAQ", true)
        }
        downstream.emit(dataCallback)
    }
}
