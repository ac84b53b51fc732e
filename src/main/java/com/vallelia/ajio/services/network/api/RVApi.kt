/*
 * Declares a Retrofit GET whose full URL is passed per call and which returns recently viewed
 * products inside an RxJava Single.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RVApi {
    /**
     * Each hashfields entry becomes a query parameter, and a null client header is left out.
     */
    @GET
    fun getRvProducts(
            @Url url: String?,
            @Header("client_type") client_type: String?,
            @Header("client_version") client_version: String?,
            @QueryMap hashfields: HashMap<String, String>,
            @Header("RequestId") requestId: String): Single<Response<RecentlyViewedProducts>>
}
