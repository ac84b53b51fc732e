/*
 * Declares the search screen's Retrofit GETs, each taking its full address through @Url. The calls
 * come in two sets: one sends a RequestId header and declares a nullable Response and body, and
 * the other sends no such header and declares non-null types. getSearchProducts takes its headers
 * as a whole map.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreMetaData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The search screen's services: results, suggestions, recently viewed products, store data. */
interface SearchApi {
    @GET
    suspend fun getRecentlyViewedProducts(
        @Url url: String,
        @QueryMap queryMap: Map<String?, String?>,
        @Header("RequestId") requestId: String
    ): Response<RecentlyViewedProducts?>?

    @GET
    suspend fun getSearchProducts(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): Response<ProductsList>

    @GET
    suspend fun getSearchSuggestions(
        @Url url: String,
        @QueryMap queryMap: Map<String?, String?>,
        @Header("RequestId") requestId: String
    ): Response<SuggestionList?>?

    @GET
    suspend fun getStoreMetadata(
        @Url url: String,
        @Query("storeId") storeId: String?,
        @Header("RequestId") requestId: String
    ): Response<StoreMetaData?>?

    /** The forms the search use cases call: the answer always comes, its body may be empty. */
    @GET
    suspend fun getRecentlyViewedProducts(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<RecentlyViewedProducts>

    @GET
    suspend fun getSpellingSuggestions(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<SuggestionList>

    /**
     * storeId is always sent here, while a null storeId in getStoreMetadata leaves the parameter
     * out.
     */
    @GET
    suspend fun getStoreInfo(
        @Url url: String,
        @Query("storeId") storeId: String
    ): Response<StoreMetaData>
}
