/*
 * Declares Retrofit coroutine calls: a POST that submits an RTORequestData body and a GET that
 * reads RtoResponseData, both at caller-supplied URLs.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Order.RTORequestData
import com.vallelia.ajio.services.data.Order.RtoResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface RtoAPI {
    /**
     * A null token leaves out the Authorization header, and the reply is typed Any, so callers get
     * no specific model.
     */
    @POST
    suspend fun submitFeedback(
        @Url url: String,
        @Header("Authorization") token: String?,
        @Body request: RTORequestData
    ): Response<Any>?

    @GET
    suspend fun getRtoData(
        @Url url: String,
        @Header("Authorization") token: String
    ): Response<RtoResponseData>?
}
