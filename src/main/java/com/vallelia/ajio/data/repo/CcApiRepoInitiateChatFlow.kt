/*
 * Presents a flow of InitiateChat responses as DataCallbacks. Each collect runs upstream again,
 * with results converted by a new CcApiRepoInitiateChatCollector.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoInitiateChatFlow (private val upstream: Flow<Response<InitiateChat>>) :
    Flow<DataCallback<InitiateChat>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<InitiateChat>>) {
        return upstream.collect(CcApiRepoInitiateChatCollector<Any?>(collector))
    }
}
