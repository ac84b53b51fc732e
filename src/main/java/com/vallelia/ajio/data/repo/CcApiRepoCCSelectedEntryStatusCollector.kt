/*
 * Converts upstream CCCartEntryStatus responses into DataCallbacks and forwards each one
 * downstream, with error handling delegated to ApiErrorRepo under the tag cc_item_status.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCCSelectedEntryStatusCollector<T>(private val downstream: FlowCollector<DataCallback<CCCartEntryStatus>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value as Response<CCCartEntryStatus>
        // faqList holds the body here. It is read once so that the null check and onSuccess use
        // the same value.
        val faqList = response.body()
        var dataCallback: DataCallback<CCCartEntryStatus>
        dataCallback = if (response.isSuccessful && faqList != null) {
            DataCallback.onSuccess(faqList)
        } else {
            ApiErrorRepo.handleApiError(response, "cc_item_status", true)
        }
        downstream.emit(dataCallback)
    }
}
