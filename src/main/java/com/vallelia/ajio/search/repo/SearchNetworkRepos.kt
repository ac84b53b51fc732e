/*
 * Suspending search network operations. Each returns a Retrofit Response, or null. Three calls
 * send a requestId with the URL, and product search sends a header map instead.
 */
package com.vallelia.ajio.search.repo

import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreMetaData

import java.util.HashMap

import retrofit2.Response

interface SearchNetworkRepos {
    /**
     * Each call takes the full url, and the recently viewed and spelling queries allow null keys
     * and values in their maps.
     */
    suspend fun getRecentlyViewedProducts(
        url: String,
        queryMap: Map<String?, String?>,
        requestId: String
    ): Response<RecentlyViewedProducts?>?

    suspend fun getSearchProducts(
        url: String,
        queryMap: Map<String, String>,
        headerMap: HashMap<String, String>
    ): Response<ProductsList?>?

    suspend fun getSpellingSuggestions(
        url: String,
        queryMap: Map<String?, String?>,
        requestId: String
    ): Response<SuggestionList?>?

    suspend fun getStoreMetadata(
        url: String,
        storeId: String?,
        requestId: String
    ): Response<StoreMetaData?>?
}
