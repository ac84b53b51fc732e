/*
 * Declares the suspend network calls behind the fleek feed, brand, post, seen-tracking, store and
 * navigation screens. Each returns a Retrofit Response, so callers check isSuccessful and read the
 * body or error themselves. Most calls take the full url, optional authorization and client
 * headers, and a request id. Paged calls also take a page number and a size, and the tracking
 * calls take nullable request bodies.
 */
package com.vallelia.ajio.fleek.repo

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

interface FleekRepository {

    /**
     * getFeed and getStories have identical parameters and both return FeedEngineModel. Only the
     * method chosen tells them apart.
     */
    suspend fun getFeed(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        params: Map<String, String>?,
        page: Int,
        size: Int
    ): Response<FeedEngineModel>

    suspend fun getStories(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        params: Map<String, String>?,
        page: Int,
        size: Int
    ): Response<FeedEngineModel>


    /**
     * Has no requestId. The searchQuery is nullable, and the page size is named pageSize rather
     * than size.
     */
    suspend fun getAllBrandsData(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        params: Map<String, String>?,
        page: Int,
        pageSize: Int,
        searchQuery: String?
    ): Response<AllBrandsPageModel>

    /**
     * Not paged. The paged recent posts below return the same BrandPageModel.
     */
    suspend fun getBrandPageData(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        params: Map<String, String>?,
    ): Response<BrandPageModel>

    /**
     * requestId comes last here, not before params as in the other calls, so positional callers
     * must keep this order.
     */
    suspend fun getRecentPostData(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        params: Map<String, String>?,
        page: Int,
        pageSize: Int,
        requestId: String
    ): Response<BrandPageModel>

    suspend fun getExploreBrandPageData(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        params: Map<String, String>?
    ): Response<ExploreBrandsPageModel>

    suspend fun getPostDetails(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        params: Map<String, String>?
    ): Response<PostDetailsModel>

    /**
     * The body is nullable, and the result is parsed as SeenApiModel, like the two action calls
     * below.
     */
    suspend fun postSeenApiStatus(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        seenApiRequestBody: SeenApiRequestBody?
    ): Response<SeenApiModel>

    /**
     * Takes the same header set as postSeenApiStatus but a SesActionApiRequestBody.
     */
    suspend fun postSesActionStatus(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        sesActionApiRequestBody: SesActionApiRequestBody?
    ): Response<SeenApiModel>

    /**
     * Also returns SeenApiModel, so share results are read the same way as the seen and action
     * results.
     */
    suspend fun shareContentAction(
        url: String,
        authorization: String?,
        clientType: String?,
        clientVersion: String?,
        requestId: String,
        shareActionRequestBody: ShareActionRequestBody?
    ): Response<SeenApiModel>

    //sis
    suspend fun getStoreMetadata(
        url: String,
        storeId: String?,
        requestId: String
    ): Response<StoreMetaData>
    /**
     * Like getStoreMetadata, it takes no authorization or client headers. The JSON body is sent as
     * given and may be null.
     */
    suspend fun getFleekBottomNavigation(
        url: String,
        body: JsonObject?
    ): Response<NavigationParent>
}
