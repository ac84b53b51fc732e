/*
 * Wraps a flow of image-upload responses so that collecting it yields DataCallback results. Each
 * collect call wraps the caller's collector in a new PostOrderUploadImageCollector, so responses
 * are mapped lazily, one emission at a time.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PostOrderUploadImageFlow(private val upstream: Flow<Response<ImageUploadResponse>>) :
    Flow<DataCallback<ImageUploadResponse>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<ImageUploadResponse>>) {
        upstream.collect(PostOrderUploadImageCollector(collector))
    }

}
