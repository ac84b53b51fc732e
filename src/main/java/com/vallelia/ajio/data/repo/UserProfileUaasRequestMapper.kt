/*
 * Maps a SimpleStringData response to a DataCallback. A 2xx status with a parsed body gives a
 * success; anything else is handed to ApiErrorRepo.handleApiError with this mapper's requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.SimpleStringData
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class UserProfileUaasRequestMapper(private val requestId: String) :
    (Response<SimpleStringData>) -> DataCallback<SimpleStringData> {
    override fun invoke(response: Response<SimpleStringData>): DataCallback<SimpleStringData> {
        val body = response.body()
        // A 2xx reply with a null body, for example 204, fails here and is reported as an error.
        return if (body != null && response.isSuccessful) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
