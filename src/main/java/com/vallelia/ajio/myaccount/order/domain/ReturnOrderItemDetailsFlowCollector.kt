/*
 * Turns each return-item-details response into exactly one DataCallback. A 2xx response with a
 * non-null body becomes a success. For a failure, it first chooses a message: the not-available
 * string for an empty 2xx, or the server's error body otherwise. It then lets ApiErrorRepo build
 * the callback.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

class ReturnOrderItemDetailsFlowCollector(val collector: FlowCollector<DataCallback<ReturnOrderItemDetails>>) : FlowCollector<Response<ReturnOrderItemDetails>> {
    override suspend fun emit(response: Response<ReturnOrderItemDetails>) {
        var errorMessage: String? = null
        var dataCallback: DataCallback<ReturnOrderItemDetails>? = null
        val data = response.body()
        if (response.isSuccessful && data != null) {
            dataCallback = DataCallback.onSuccess(data)
        } else {
            // Successful but null body, so there is no server text to show. The string resource is
            // used instead.
            if (response.isSuccessful) {
                errorMessage = UiUtils.getString(R.string.pdp_details_not_available)
                Timber.d("Data not present")
            } else {
                // string() reads and consumes the error body. A null errorBody gives a null
                // message, which is still passed on.
                errorMessage = response.errorBody()?.string()
                Timber.e("ErrorBody: $errorMessage")
            }
            // The "ReturnItemOrderDetails" tag is passed along with the message and the response.
            dataCallback = ApiErrorRepo.handleApiError(errorMessage, response,
                "ReturnItemOrderDetails", true)
        }
        // Exactly one emission per upstream response, whether success or error.
        collector.emit(dataCallback)
    }
}
