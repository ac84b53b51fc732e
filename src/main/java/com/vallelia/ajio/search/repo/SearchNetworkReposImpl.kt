/*
 * Implements SearchNetworkRepos by handing each call straight to the injected SearchApi, with no
 * change to the arguments or results. There is no caching, retry or try/catch here, so anything
 * SearchApi throws reaches the calling coroutine unchanged.
 */
package com.vallelia.ajio.search.repo

import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.network.api.SearchApi

import java.util.HashMap

import javax.inject.Inject

import retrofit2.Response

/**
 * SearchApi is supplied through javax.inject constructor injection.
 */
class SearchNetworkReposImpl @Inject constructor(private val searchApi: SearchApi) :
    SearchNetworkRepos {
    override suspend fun getRecentlyViewedProducts(
        url: String,
        queryMap: Map<String?, String?>,
        requestId: String
    ): Response<RecentlyViewedProducts?>? {
        return searchApi.getRecentlyViewedProducts(url, queryMap, requestId)
    }

    override suspend fun getSearchProducts(
        url: String,
        queryMap: Map<String, String>,
        headerMap: HashMap<String, String>
    ): Response<ProductsList?>? {
        // The cast fits the API's declared return type to this interface's type. Generic arguments
        // are not checked at runtime.
        return searchApi.getSearchProducts(url, queryMap, headerMap) as Response<ProductsList?>
    }

    override suspend fun getSpellingSuggestions(
        url: String,
        queryMap: Map<String?, String?>,
        requestId: String
    ): Response<SuggestionList?>? {
        // Spelling suggestions are served by the API's search-suggestions call.
        return searchApi.getSearchSuggestions(url, queryMap, requestId)
    }

    override suspend fun getStoreMetadata(
        url: String,
        storeId: String?,
        requestId: String
    ): Response<StoreMetaData?>? {
        return searchApi.getStoreMetadata(url, storeId, requestId)
    }
}
