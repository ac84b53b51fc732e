/*
 * Declares a Retrofit GET to a caller-supplied URL that hands back the body unparsed.
 */
package com.vallelia.ajio.services.network.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface RtbApi {
    /**
     * Whoever consumes the raw ResponseBody must close it.
     */
    @GET
    fun sendRTBRequest(
            @Url url: String,
            @Header("RequestId") requestID: String): Single<Response<ResponseBody>>
}
