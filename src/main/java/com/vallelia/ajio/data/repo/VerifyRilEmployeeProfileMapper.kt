/*
 * Maps an AccessProfileOtpResponse reply to a DataCallback. A parsed body on a 2xx status becomes
 * a success; every other response goes to ApiErrorRepo.handleApiError together with requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.AccessProfileOtpResponse
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class VerifyRilEmployeeProfileMapper(private val requestId: String) :
    (Response<AccessProfileOtpResponse>) -> DataCallback<AccessProfileOtpResponse> {
    override fun invoke(response: Response<AccessProfileOtpResponse>): DataCallback<AccessProfileOtpResponse> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // A 204 reply has a null body, so it reaches this branch despite its 2xx status.
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
