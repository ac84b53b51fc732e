package com.vallelia.ajio.data.repo

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The "similar to" products of the product page's popup: the similar-products call with the
 * recommendation variant from remote config, answered as one result.
 */
class SimilarToRepo {

    /**
     * Asks for the products similar to the query's product; variant is the "key=value" parameter
     * that picks the recommendation model. A call that could not be made answers a failure.
     */
    suspend fun getSimilarProducts(query: QueryProductDetails, variant: String): DataCallback<SimilarProducts> =
        suspendCancellableCoroutine { continuation ->
            val started = ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
                .getSimilarProducts(object : ResponseReceiver<SimilarProducts> {
                    override fun onError(response: Response<DataError>) {
                        if (continuation.isActive) continuation.resume(DataCallback.onFailed(response.data))
                    }

                    override fun onResponse(response: Response<SimilarProducts>) {
                        if (continuation.isActive) continuation.resume(DataCallback.onSuccess(response.data))
                    }
                }, query, variant, "SimilarProductList_2", true, null)
            if (!started && continuation.isActive) {
                continuation.resume(DataCallback.onFailed(null))
            }
        }
}
