/*
 * Produces DataCallback<OTPData> from a Retrofit response. The parsed body becomes a success, and
 * any failed or empty reply is routed to ApiErrorRepo with the stored requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Login.OTPData
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class OtpTokenResponseMapper(private val requestId: String) :
    (Response<OTPData>) -> DataCallback<OTPData> {
    override fun invoke(response: Response<OTPData>): DataCallback<OTPData> {
        val body = response.body()
        // The body is checked before the status, which gives the same result as the reverse order,
        // since both values are already read.
        return if (body != null && response.isSuccessful) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
