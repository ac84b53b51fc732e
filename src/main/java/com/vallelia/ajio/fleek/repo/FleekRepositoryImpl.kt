/*
 * Implements FleekRepository by forwarding each suspend call to FleekApi with the same arguments
 * in the same order, and returns the Retrofit Response as is. Nothing here checks the status or
 * catches errors, so a thrown exception reaches the caller; FleekUseCase's brand directory call
 * catches it there. Only the params map is changed: null becomes an empty map, so the api never
 * gets null parameters. Request bodies and the other nullable fields pass through unchanged.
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
import com.vallelia.ajio.services.network.api.FleekApi
import retrofit2.Response
import javax.inject.Inject

/**
 * Passes each call to [FleekApi]; a null params map is sent as no query parameters.
 */
class FleekRepositoryImpl @Inject constructor(private val api: FleekApi) : FleekRepository {

    /**
     * Feed page: the page and size follow the query map, and an absent map is sent as empty rather
     * than omitted.
     */
    override suspend fun getFeed(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, params: Map<String, String>?, page: Int, size: Int
    ): Response<FeedEngineModel> =
        api.getFeed(url, authorization, clientType, clientVersion, requestId, params.orEmpty(), page, size)

    /**
     * Stories take the same arguments and return the same response type as the feed, through a
     * different api method.
     */
    override suspend fun getStories(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, params: Map<String, String>?, page: Int, size: Int
    ): Response<FeedEngineModel> =
        api.getStories(url, authorization, clientType, clientVersion, requestId, params.orEmpty(), page, size)

    /**
     * FleekUseCase passes a null authorization and null params, a page size of 30, and a null
     * searchQuery for an empty search, so params here becomes an empty map.
     */
    override suspend fun getAllBrandsData(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        params: Map<String, String>?, page: Int, pageSize: Int, searchQuery: String?
    ): Response<AllBrandsPageModel> =
        api.getAllBrandsData(url, authorization, clientType, clientVersion, params.orEmpty(), page, pageSize, searchQuery)

    /**
     * Brand page: no paging arguments, only the request id and the query map.
     */
    override suspend fun getBrandPageData(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, params: Map<String, String>?
    ): Response<BrandPageModel> =
        api.getBrandPageData(url, authorization, clientType, clientVersion, requestId, params.orEmpty())

    /**
     * Here requestId comes last, unlike the other calls, and it is passed in that same position to
     * the api; the response type is shared with the brand page.
     */
    override suspend fun getRecentPostData(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        params: Map<String, String>?, page: Int, pageSize: Int, requestId: String
    ): Response<BrandPageModel> =
        api.getRecentPostData(url, authorization, clientType, clientVersion, params.orEmpty(), page, pageSize, requestId)

    override suspend fun getExploreBrandPageData(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, params: Map<String, String>?
    ): Response<ExploreBrandsPageModel> =
        api.getExploreBrandPageData(url, authorization, clientType, clientVersion, requestId, params.orEmpty())

    /**
     * Post details take the same arguments as the brand page and explore calls.
     */
    override suspend fun getPostDetails(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, params: Map<String, String>?
    ): Response<PostDetailsModel> =
        api.getPostDetails(url, authorization, clientType, clientVersion, requestId, params.orEmpty())

    /**
     * The seen body may be null and is passed as given, unlike params, which default to an empty
     * map.
     */
    override suspend fun postSeenApiStatus(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, seenApiRequestBody: SeenApiRequestBody?
    ): Response<SeenApiModel> =
        api.postSeenApiStatus(url, authorization, clientType, clientVersion, requestId, seenApiRequestBody)

    /**
     * Uses the seen call's response type but sends the action body.
     */
    override suspend fun postSesActionStatus(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, sesActionApiRequestBody: SesActionApiRequestBody?
    ): Response<SeenApiModel> =
        api.postSesActionStatus(url, authorization, clientType, clientVersion, requestId, sesActionApiRequestBody)

    override suspend fun shareContentAction(
        url: String, authorization: String?, clientType: String?, clientVersion: String?,
        requestId: String, shareActionRequestBody: ShareActionRequestBody?
    ): Response<SeenApiModel> =
        api.shareContentAction(url, authorization, clientType, clientVersion, requestId, shareActionRequestBody)

    /**
     * Takes no authorization or client fields; the store id may be null.
     */
    override suspend fun getStoreMetadata(url: String, storeId: String?, requestId: String): Response<StoreMetaData> =
        api.getStoreMetadata(url, storeId, requestId)

    /**
     * The navigation request body is a raw Gson JsonObject and may be null.
     */
    override suspend fun getFleekBottomNavigation(url: String, body: JsonObject?): Response<NavigationParent> =
        api.getFleekBottomNavigation(url, body)
}
