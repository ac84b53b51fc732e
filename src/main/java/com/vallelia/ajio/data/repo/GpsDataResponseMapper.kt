/*
 * Converts a GPSResponse reply into a DataCallback: a success holding the body, or an error that
 * ApiErrorRepo derives using the requestId given at construction.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.user.GPSResponse
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class GpsDataResponseMapper(private val requestId: String) : (Response<GPSResponse>) -> DataCallback<GPSResponse> {
    override fun invoke(response: Response<GPSResponse>): DataCallback<GPSResponse> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // Non-2xx statuses and bodiless 2xx replies both end up here, passed along with
            // requestId.
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
