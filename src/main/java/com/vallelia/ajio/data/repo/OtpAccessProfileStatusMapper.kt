/*
 * Wraps a successful Status body in DataCallback.onSuccess, and hands every other response,
 * together with the constructor's requestId, to ApiErrorRepo.handleApiError.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Status
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class OtpAccessProfileStatusMapper(private val requestId: String) :
    (Response<Status>) -> DataCallback<Status> {
    override fun invoke(response: Response<Status>): DataCallback<Status> {
        val body = response.body()
        // A 2xx status alone is not enough here; Retrofit may still return a null body, for
        // example on 204.
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
