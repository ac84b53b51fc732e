/*
 * Adapts a flow of raw cancel-order responses into a flow of DataCallback results; the source is
 * collected only when this flow is collected.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CancelOrderFlow(private val flow: Flow<Response<Unit>>) : Flow<DataCallback<Unit>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<Unit>>) {
        // Each collect wraps the caller's collector in a new CancelOrderCollector, so results go
        // only to that caller.
        flow.collect(CancelOrderCollector(collector))
    }
}
