/*
 * Converts each order-history response into one DataCallback for the downstream collector. A 2xx
 * status with a body yields a success. Otherwise a message is picked from a string resource (null
 * body) or the error body (non-2xx), then handed to ApiErrorRepo.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

class OrderListInBackgroundFlowCollector(val collector: FlowCollector<DataCallback<OrderHistory>>) : FlowCollector<Response<OrderHistory>> {
    override suspend fun emit(response: Response<OrderHistory>) {
        var errorMessage: String? = null
        var dataCallback: DataCallback<OrderHistory>? = null
        val data = response.body()
        if (response.isSuccessful && data != null) {
            dataCallback = DataCallback.onSuccess(data)
        } else {
            // A successful status here can only mean a null body. The generic not-available string
            // becomes the message.
            if (response.isSuccessful) {
                errorMessage = UiUtils.getString(R.string.pdp_details_not_available)
                Timber.d("Data not present")
            } else {
                // The error body is consumed by string() and may be absent. In that case the
                // message stays null.
                errorMessage = response.errorBody()?.string()
                Timber.e("ErrorBody: $errorMessage")
            }
            // Uses the "BackGround_getOrderList" tag and passes false as the last argument, where
            // the sibling collectors in this package pass true.
            dataCallback = ApiErrorRepo.handleApiError(errorMessage, response, "BackGround_getOrderList", false)
        }
        collector.emit(dataCallback)
    }
}
