/*
 * Maps a NavigationParent response to a DataCallback. The body is wrapped as a success only for a
 * 2xx status with a non-null body; every other case goes to ApiErrorRepo.handleApiError along with
 * requestId.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Home.NavigationParent
import retrofit2.Response

/**
 * Mapper function that converts an HTTP Response into a DataCallback.
 */
internal class StaticLinksResponseMapper(private val requestId: String) :
    (Response<NavigationParent>) -> DataCallback<NavigationParent> {
    override fun invoke(response: Response<NavigationParent>): DataCallback<NavigationParent> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            // A non-2xx status and a null body on a 2xx reply both reach this branch.
            ApiErrorRepo.handleApiError(response, requestId)
        }
    }
}
