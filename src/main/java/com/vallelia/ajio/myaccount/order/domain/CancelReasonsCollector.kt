/*
 * Converts each cancel-reasons response into a DataCallback for downstream. Unlike the
 * cancel-order collectors, it first works out an error message and passes that to ApiErrorRepo
 * together with the response.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.CancelReasons
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

class CancelReasonsCollector(private val downstream: FlowCollector<DataCallback<CancelReasons>>) : FlowCollector<Response<CancelReasons>> {
    override suspend fun emit(value: Response<CancelReasons>) {
        downstream.emit(
            if (value.isSuccessful && value.body() != null) {
                DataCallback.onSuccess(value.body()!!)
            } else {
                val error =
                    if (value.isSuccessful) {
                        Timber.d("Data not present")
                        UiUtils.getString(R.string.pdp_details_not_available)
                    } else {
                        // On a non-2xx status the raw error body text is logged and used as the
                        // message; apply returns that same string, which is null if there is no
                        // error body.
                        value.errorBody()?.string().apply { Timber.e("ErrorBody: $this") }
                    }
                ApiErrorRepo.handleApiError(error, value, "cancelReasons", true)
            }
        )
    }
}
