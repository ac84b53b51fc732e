/*
 * Converts a Status response into a DataCallback. A 2xx status with a body gives onSuccess;
 * anything else returns the error result ApiErrorRepo.handleApiError builds from the response and
 * requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Status
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class OtpVerifyRilEmplProfileMapper(private val requestId: String) :
    (Response<Status>) -> DataCallback<Status> {
    override fun invoke(response: Response<Status>): DataCallback<Status> {
        val body = response.body()
        // Both conditions must hold; an empty 2xx body is treated as an error.
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
