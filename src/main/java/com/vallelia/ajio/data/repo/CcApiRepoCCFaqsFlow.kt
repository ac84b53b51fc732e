/*
 * Wraps a flow of CCFaq responses as a flow of DataCallbacks. Each collect subscribes to upstream
 * with a fresh CcApiRepoCCFaqsCollector around the caller's collector.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCFaq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCCFaqsFlow(private val upstream: Flow<Response<CCFaq>>) :
    Flow<DataCallback<CCFaq>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<CCFaq>>) {
        return upstream.collect(CcApiRepoCCFaqsCollector<Any?>(collector))
    }
}
