/*
 * Turns each invoice-download response into a DataCallback and emits it downstream. On failure, it
 * picks a message based on whether the status was 2xx and reports it with the response under the
 * "DownloadInvoice" tag.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

class DownloadInvoiceCollector(private val downstream: FlowCollector<DataCallback<ShipmentInvoice>>) : FlowCollector<Response<ShipmentInvoice>> {
    override suspend fun emit(value: Response<ShipmentInvoice>) {
        downstream.emit(
            if (value.isSuccessful && value.body() != null) {
                DataCallback.onSuccess(value.body()!!)
            } else {
                val error =
                    if (value.isSuccessful) {
                        Timber.d("Data not present")
                        UiUtils.getString(R.string.pdp_details_not_available)
                    } else {
                        // The error body is read into a string once, logged, and then returned
                        // unchanged by apply; it becomes null when the response has no error body.
                        value.errorBody()?.string().apply { Timber.e("ErrorBody: $this") }
                    }
                ApiErrorRepo.handleApiError(error, value, "DownloadInvoice", true)
            }
        )
    }
}
