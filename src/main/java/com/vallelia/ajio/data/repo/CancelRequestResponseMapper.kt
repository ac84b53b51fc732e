/*
 * Turns a Retrofit response carrying MyAccountCancelRequest into a DataCallback: a success that
 * wraps the parsed body, or the result ApiErrorRepo builds from the response and the stored
 * requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Login.MyAccountCancelRequest
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class CancelRequestResponseMapper(private val requestId: String) :
    (Response<MyAccountCancelRequest>) -> DataCallback<MyAccountCancelRequest> {
    override fun invoke(response: Response<MyAccountCancelRequest>): DataCallback<MyAccountCancelRequest> {
        val body = response.body()
        // Both checks are needed, because a 2xx reply with no body (for example 204) still goes to
        // the error branch.
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
