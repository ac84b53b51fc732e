/*
 * Declares the social feed calls: feed and stories, brand pages, post actions, store metadata and
 * bottom navigation. Most of them pass the same Authorization, client_type and client_version
 * headers, typed nullable so a caller without them can still call. RequestId is non-null wherever
 * it appears. Each is a suspend function that returns the Retrofit Response and leaves the status
 * check to the caller.
 */
package com.vallelia.ajio.services.network.api

import com.google.gson.JsonObject
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.fleek.brand_page.BrandPageModel
import com.vallelia.ajio.services.data.fleek.explore_brands.AllBrandsPageModel
import com.vallelia.ajio.services.data.fleek.explore_brands.ExploreBrandsPageModel
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineModel
import com.vallelia.ajio.services.data.fleek.feedModel.PostDetailsModel
import com.vallelia.ajio.services.data.fleek.seen_components.SeenApiModel
import com.vallelia.ajio.services.data.fleek.seen_components.SeenApiRequestBody
import com.vallelia.ajio.services.data.fleek.seen_components.SesActionApiRequestBody
import com.vallelia.ajio.services.data.fleek.seen_components.ShareActionRequestBody
import com.vallelia.ajio.services.data.sis.StoreMetaData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The Fleek (social feed) service. Every call takes the full url; a null header or query value is
 * left out of the request.
 */
interface FleekApi {

    /**
     * The page and size query values follow the entries of the params map, so a map key named page
     * or size would be sent twice.
     */
    @GET
    suspend fun getFeed(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<FeedEngineModel>

    /**
     * Same parameters and FeedEngineModel answer as getFeed; only the url the caller passes tells
     * the two apart.
     */
    @GET
    suspend fun getStories(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<FeedEngineModel>

    /**
     * Unlike the other paged calls it sends no RequestId header, and it pages with pageSize rather
     * than the feed's size.
     */
    @GET
    suspend fun getAllBrandsData(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchQuery") searchQuery: String?
    ): Response<AllBrandsPageModel>

    /**
     * One brand page in a single request, with no paging values, only the params map.
     */
    @GET
    suspend fun getBrandPageData(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @QueryMap params: Map<String, String>
    ): Response<BrandPageModel>

    /**
     * Read as BrandPageModel like getBrandPageData, but paged by page and pageSize. RequestId
     * coming last does not change the request.
     */
    @GET
    suspend fun getRecentPostData(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("RequestId") requestId: String
    ): Response<BrandPageModel>

    /**
     * One explore-brands page in a single request, read as ExploreBrandsPageModel.
     */
    @GET
    suspend fun getExploreBrandPageData(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @QueryMap params: Map<String, String>
    ): Response<ExploreBrandsPageModel>

    /**
     * One post's details; the request carries only the url and the params map to say which post.
     */
    @GET
    suspend fun getPostDetails(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @QueryMap params: Map<String, String>
    ): Response<PostDetailsModel>

    /**
     * Read as SeenApiModel, the same answer type as postSesActionStatus and shareContentAction.
     */
    @POST
    suspend fun postSeenApiStatus(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @Body seenApiRequestBody: SeenApiRequestBody?
    ): Response<SeenApiModel>

    /**
     * Same headers and SeenApiModel answer as postSeenApiStatus, posting a SesActionApiRequestBody
     * instead.
     */
    @POST
    suspend fun postSesActionStatus(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @Body sesActionApiRequestBody: SesActionApiRequestBody?
    ): Response<SeenApiModel>

    /**
     * A share action, posted with the same headers and read as SeenApiModel.
     */
    @POST
    suspend fun shareContentAction(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("client_type") clientType: String?,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @Body shareActionRequestBody: ShareActionRequestBody?
    ): Response<SeenApiModel>

    /**
     * Needs no auth or client headers, only RequestId, and names the store through the storeId
     * query.
     */
    @GET
    suspend fun getStoreMetadata(
        @Url url: String,
        @Query("storeId") storeId: String?,
        @Header("RequestId") requestId: String
    ): Response<StoreMetaData>

    /**
     * A POST with a JsonObject body and no headers at all. It is read as NavigationParent, the
     * model NavigationTypeApi.getCMSNavigation also returns.
     */
    @POST
    suspend fun getFleekBottomNavigation(
        @Url url: String,
        @Body body: JsonObject?
    ): Response<NavigationParent>
}
