/*
 * Wraps a flow of Retrofit responses so that collecting it yields DataCallback results. Each
 * collect call wraps the caller's collector in a new PostOrderSubmitFeedbackCollector, so
 * responses are mapped as they are emitted.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PostOrderSubmitFeedbackFlow(private val upstream: Flow<Response<Unit>>) :
    Flow<DataCallback<Unit>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<Unit>>) {
        upstream.collect(PostOrderSubmitFeedbackCollector(collector))
    }

}
