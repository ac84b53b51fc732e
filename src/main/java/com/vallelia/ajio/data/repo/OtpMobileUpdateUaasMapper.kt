/*
 * Maps an OTPData response to a DataCallback, the same way as the Alt variant: a success if the
 * status is 2xx and the body is non-null, otherwise the ApiErrorRepo result for requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Login.OTPData
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class OtpMobileUpdateUaasMapper(private val requestId: String) :
    (Response<OTPData>) -> DataCallback<OTPData> {
    override fun invoke(response: Response<OTPData>): DataCallback<OTPData> {
        val body = response.body()
        // A 204 reply fails this check because its body() is null.
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
