/*
 * Maps each image-upload Retrofit response to a DataCallback for the downstream collector. A
 * successful reply with a body becomes a success. Otherwise an error message is chosen, logged and
 * passed to ApiErrorRepo.handleApiError together with the response and FLOW_NAME.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

class PostOrderUploadImageCollector(private val downstream: FlowCollector<DataCallback<ImageUploadResponse>>) :
    FlowCollector<Response<ImageUploadResponse>> {
    override suspend fun emit(value: Response<ImageUploadResponse>) {
        downstream.emit(
            when (value.isSuccessful && value.body() != null) {
                true -> {
                    DataCallback.onSuccess(value.body()!!)
                }
                else -> {
                    // A 2xx reply with no body gets the localized not-available string. A failed
                    // reply uses the raw error body text, which is null when there is no error
                    // body.
                    val error: String? = when (value.isSuccessful) {
                        true -> {
                            Timber.d("Data not present")
                            UiUtils.getString(R.string.pdp_details_not_available)
                        }
                        else -> {
                            // string() reads the OkHttp body stream, so the error body is consumed
                            // here and cannot be read again further down.
                            val errorMsg = value.errorBody()?.string()
                            Timber.e("ErrorBody: $errorMsg")
                            errorMsg
                        }
                    }
                    ApiErrorRepo.handleApiError(error, value, FLOW_NAME, true)
                }
            }
        )
    }

    companion object {
        /**
         * This is the tag passed to handleApiError for every upload failure.
         */
        const val FLOW_NAME = "getOrderList"
    }
}
