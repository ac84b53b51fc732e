/*
 * Presents a flow of CCItemDetailsQAModel responses as a flow of DataCallbacks. Every collect call
 * collects upstream anew through a CcApiRepoCCItemDetailsQACollector that wraps the given
 * collector.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCCItemDetailsQAFlow (private val upstream: Flow<Response<CCItemDetailsQAModel>>) :
    Flow<DataCallback<CCItemDetailsQAModel>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<CCItemDetailsQAModel>>) {
        // The Any? type argument has no effect, since the collector casts each value to a
        // Response.
        return upstream.collect(CcApiRepoCCItemDetailsQACollector<Any?>(collector))
    }
}
