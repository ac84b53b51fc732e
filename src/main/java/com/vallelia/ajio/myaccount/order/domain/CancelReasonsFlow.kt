/*
 * Exposes a flow of cancel-reasons responses as a flow of DataCallback results, mapping each one
 * through CancelReasonsCollector.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.CancelReasons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CancelReasonsFlow(private val flow: Flow<Response<CancelReasons>>) : Flow<DataCallback<CancelReasons>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<CancelReasons>>) {
        // Collection is lazy: the source flow runs only while a caller collects, and each collect
        // runs it again.
        flow.collect(CancelReasonsCollector(collector))
    }
}
