/*
 * Adapts an untyped source flow into complaint-list callbacks. Each collect wraps the caller's
 * collector in a new CcComplaintListCollector, so every source item yields one callback.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CcComplaintListFlow(private val source: Flow<Any>) : Flow<DataCallback<CCComplaintInfoHelper>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<CCComplaintInfoHelper>>) {
        source.collect(CcComplaintListCollector(collector))
    }
}
