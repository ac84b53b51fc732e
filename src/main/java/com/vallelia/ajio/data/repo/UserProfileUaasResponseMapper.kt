/*
 * Maps a SimpleStringData response to a DataCallback. The body becomes a success only for a 2xx
 * status; failed or empty replies return whatever ApiErrorRepo builds for requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.SimpleStringData
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class UserProfileUaasResponseMapper(private val requestId: String) :
    (Response<SimpleStringData>) -> DataCallback<SimpleStringData> {
    override fun invoke(response: Response<SimpleStringData>): DataCallback<SimpleStringData> {
        val body = response.body()
        // Both checks use values read once above, so their order makes no difference.
        return if (body != null && response.isSuccessful) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
