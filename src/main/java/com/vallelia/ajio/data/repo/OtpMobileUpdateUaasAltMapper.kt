/*
 * Maps an OTPData response to a DataCallback. It is a success only when the status is 2xx and a
 * body was parsed; otherwise ApiErrorRepo.handleApiError handles it, tagged with requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Login.OTPData
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class OtpMobileUpdateUaasAltMapper(private val requestId: String) :
    (Response<OTPData>) -> DataCallback<OTPData> {
    override fun invoke(response: Response<OTPData>): DataCallback<OTPData> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // This branch also covers a 2xx reply whose body is null.
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
