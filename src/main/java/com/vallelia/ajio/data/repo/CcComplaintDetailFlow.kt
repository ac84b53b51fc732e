/*
 * Adapts an untyped source flow into complaint-detail callbacks. Each collect wraps the caller's
 * collector in a new CcComplaintDetailCollector, so every source item yields one callback.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCComplaintDetailInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CcComplaintDetailFlow(private val source: Flow<Any>) : Flow<DataCallback<CCComplaintDetailInfo>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<CCComplaintDetailInfo>>) {
        source.collect(CcComplaintDetailCollector(collector))
    }
}
