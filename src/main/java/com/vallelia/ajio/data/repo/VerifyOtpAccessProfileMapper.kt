/*
 * Converts an AccessProfileOtpResponse reply into a DataCallback: onSuccess with the body when the
 * status is 2xx and a body exists, otherwise ApiErrorRepo.handleApiError's result for the given
 * requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.AccessProfileOtpResponse
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class VerifyOtpAccessProfileMapper(private val requestId: String) :
    (Response<AccessProfileOtpResponse>) -> DataCallback<AccessProfileOtpResponse> {
    override fun invoke(response: Response<AccessProfileOtpResponse>): DataCallback<AccessProfileOtpResponse> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // This branch covers non-2xx statuses as well as successful statuses without a body,
            // and passes requestId through unchanged.
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
