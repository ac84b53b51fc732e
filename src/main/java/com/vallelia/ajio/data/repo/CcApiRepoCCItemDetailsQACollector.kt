/*
 * Maps each CCItemDetailsQAModel response from upstream to one DataCallback: onSuccess with the
 * body, or the result of ApiErrorRepo.handleApiError tagged cc_item_status_qa.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCCItemDetailsQACollector<T>(private val downstream: FlowCollector<DataCallback<CCItemDetailsQAModel>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value as Response<CCItemDetailsQAModel>
        val faqList = response.body()
        var dataCallback: DataCallback<CCItemDetailsQAModel>
        dataCallback = if (response.isSuccessful && faqList != null) {
            DataCallback.onSuccess(faqList)
        } else {
            ApiErrorRepo.handleApiError(response, "cc_item_status_qa", true)
        }
        // Emitting here suspends until downstream has handled the value, so upstream does not
        // produce its next response before that.
        downstream.emit(dataCallback)
    }
}
