/*
 * Declares two RxJava Single calls that emit the Retrofit Response once. The request is sent only
 * when the Single is subscribed.
 */
package com.vallelia.ajio.services.network.api

import com.google.gson.JsonObject
import com.vallelia.ajio.services.data.Home.CmsNavigationData
import io.reactivex.Single
import retrofit2.Response
import com.vallelia.ajio.services.data.Home.NavigationParent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The CMS navigation service: the category navigation of a store, channel and platform. */
interface NavigationTypeApi {

    /**
     * The caller passes the Content-Type header itself; the JsonObject body goes through the
     * converter, and the answer is read as CmsNavigationData.
     */
    @POST
    fun getCMSCategoryNavigation(
        @Url url: String,
        @Body body: JsonObject,
        @Header("Content-Type") contentType: String,
        @Header("RequestId") requestId: String
    ): Single<Response<CmsNavigationData>>

    /**
     * Selects by store and catalogId query values instead of a body, and returns NavigationParent
     * rather than CmsNavigationData.
     */
    @GET
    fun getCMSNavigation(
        @Url url: String,
        @Query("store") store: String,
        @Query("catalogId") catalogId: String,
        @Header("RequestId") requestId: String
    ): Single<Response<NavigationParent>>
}
