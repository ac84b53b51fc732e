/*
 * Declares Retrofit GET calls for category navigation, store metadata and store home content. Each
 * takes its URL and a RequestId header per call and returns an RxJava Single of the raw Response.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreMetaData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface StoreLpApi {
    /**
     * A null componentId or pageId is dropped from the query string rather than sent empty.
     */
    @GET
    fun getCategoryNavigation(
            @Url url: String,
            @Query("componentId") componentId: String?,
            @Query("pageId") pageId: String?,
            @Header("RequestId") requestId: String): Single<Response<NavigationParent>>

    /**
     * The same null rule applies to storeId.
     */
    @GET
    fun getStoreMetadata(
            @Url url: String,
            @Query("storeId") storeId: String?,
            @Header("RequestId") requestId: String): Single<Response<StoreMetaData>>

    @GET
    fun getStoreHomeContent(
            @Url url: String,
            @Header("RequestId") requestId: String): Single<Response<HomeContentData>>
}
