/*
 * Fetches image-search products through the delegate's repository, publishes the response, then
 * saves its current query URL, which is null when either is absent.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.services.query.ProductListQuery

internal suspend fun imageSearchLoader(delegate: PlpDelegate, imageKey: String, query: ProductListQuery) {
    val response = delegate.newPlpRepo.getProductsFromImageSearch(imageKey, query)
    delegate.imageSearchResponse.value = response
    val url = response?.let { it.currentQuery?.url }
    delegate.saveImageSearchUrl(url)
}
