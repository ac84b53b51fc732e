/*
 * Maps each invoice-check response to one DataCallback. A 2xx response with a body becomes a
 * success. Otherwise an error message is chosen first and then passed to ApiErrorRepo. The message
 * is a string resource when a 2xx response arrives with a null body, or the raw error body when
 * the status is not 2xx.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

class InvoiceCheckFlowCollector(val collector: FlowCollector<DataCallback<InvoiceCheckData>>) : FlowCollector<Response<InvoiceCheckData>> {
    override suspend fun emit(response: Response<InvoiceCheckData>) {
        var errorMessage: String? = null
        var dataCallback: DataCallback<InvoiceCheckData>? = null
        val data = response.body()
        if (response.isSuccessful && data != null) {
            dataCallback = DataCallback.onSuccess(data)
        } else {
            // Reaching here with a successful status means the body was null. The fixed
            // pdp_details_not_available string is used as the message.
            if (response.isSuccessful) {
                errorMessage = UiUtils.getString(R.string.pdp_details_not_available)
                Timber.d("Data not present")
            } else {
                // Reading errorBody with string() consumes it, so it is read only this once. A
                // missing error body leaves errorMessage null.
                errorMessage = response.errorBody()?.string()
                Timber.e("ErrorBody: $errorMessage")
            }
            // Both failure kinds meet here, passing the message, the response and the
            // "invoicecheck" tag to ApiErrorRepo.
            dataCallback = ApiErrorRepo.handleApiError(errorMessage, response, "invoicecheck", true)
        }
        collector.emit(dataCallback)
    }
}
