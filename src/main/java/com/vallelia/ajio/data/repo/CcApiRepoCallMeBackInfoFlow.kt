/*
 * Adapts a flow of CallMeBackInfo responses into a flow of DataCallbacks by collecting upstream
 * through a CcApiRepoCallMeBackInfoCollector wrapped around each caller's collector.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCallMeBackInfoFlow (private val upstream: Flow<Response<CallMeBackInfo>>) :
    Flow<DataCallback<CallMeBackInfo>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<CallMeBackInfo>>) {
        return upstream.collect(CcApiRepoCallMeBackInfoCollector<Any?>(collector))
    }
}
