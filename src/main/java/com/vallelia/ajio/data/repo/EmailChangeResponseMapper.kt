/*
 * Maps a SimpleStringData response to a DataCallback. Because the class implements a function
 * type, an instance can be passed wherever a (Response) -> DataCallback lambda is expected.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.SimpleStringData
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class EmailChangeResponseMapper(private val requestId: String) :
    (Response<SimpleStringData>) -> DataCallback<SimpleStringData> {
    override fun invoke(response: Response<SimpleStringData>): DataCallback<SimpleStringData> {
        val body = response.body()
        // body() is read once above, and a null body fails this check even when the status is 2xx.
        return if (body != null && response.isSuccessful) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
