/*
 * Adapts an untyped source flow into FAQ search callbacks. Each collect wraps the caller's
 * collector in a new CcFaqSearchCollector, giving one callback per source item.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CcFaqSearchFlow(private val source: Flow<Any>) : Flow<DataCallback<CCFaqSearch>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<CCFaqSearch>>) {
        source.collect(CcFaqSearchCollector(collector))
    }
}
