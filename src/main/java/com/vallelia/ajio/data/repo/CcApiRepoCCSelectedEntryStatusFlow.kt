/*
 * Exposes a flow of CCCartEntryStatus responses as DataCallbacks. Collecting it collects upstream,
 * and each response is converted by a CcApiRepoCCSelectedEntryStatusCollector before it reaches
 * the caller.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CcApiRepoCCSelectedEntryStatusFlow(private val upstream: Flow<Response<CCCartEntryStatus>>) :
    Flow<DataCallback<CCCartEntryStatus>> {

    override suspend fun collect(collector: FlowCollector<DataCallback<CCCartEntryStatus>>) {
        return upstream.collect(CcApiRepoCCSelectedEntryStatusCollector<Any?>(collector))
    }
}
