package com.vallelia.ajio.services.network.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The banner ads service. Each call takes the full url of the page's ad slots; the answer is the
 * ads payload as JSON.
 */
interface BannerAdsServiceApi {

    @GET
    suspend fun getBannerAds(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Response<JsonObject>
}
