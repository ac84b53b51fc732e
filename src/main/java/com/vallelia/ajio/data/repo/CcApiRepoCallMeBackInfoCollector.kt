/*
 * Converts each upstream CallMeBackInfo response into a single DataCallback. A successful response
 * with a body becomes onSuccess. Anything else goes to ApiErrorRepo with the tag
 * callmeback_detail.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCallMeBackInfoCollector<T>(private val downstream: FlowCollector<DataCallback<CallMeBackInfo>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value as Response<CallMeBackInfo>
        val faqList = response.body()
        var dataCallback: DataCallback<CallMeBackInfo>
        dataCallback = if (response.isSuccessful && faqList != null) {
            DataCallback.onSuccess(faqList)
        } else {
            ApiErrorRepo.handleApiError(response, "callmeback_detail", true)
        }
        // Both branches end here, so downstream gets exactly one value per response, success or
        // error.
        downstream.emit(dataCallback)
    }
}
